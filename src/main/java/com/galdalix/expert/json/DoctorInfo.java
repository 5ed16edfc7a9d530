package com.galdalix.expert.json;

// SKELETON-OLD
public class DoctorInfo {
    public static class Data {
    }
}
