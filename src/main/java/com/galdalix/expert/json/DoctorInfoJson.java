package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

// SKELETON-OLD
public class DoctorInfoJson extends JsonData {
    public static class Data {
    }

    @Override
    public void build(JSONObject json) {
    }
}
