/*
 * Parses a disease detail response. build copies code and message, always creates the data list,
 * and turns each object in the data array into a Data holding that entry's id and descriptive text
 * fields.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SickDetailJson extends JsonData {

    private static final long serialVersionUID = 1L;
    public String code = "";
    public String message = "";
    public List<Data> data;

    @Override
    public void build(JSONObject json) throws Exception {
        code = getJsonString(json, "code");
        message = getJsonString(json, "message");
        data = new ArrayList<SickDetailJson.Data>();
        // Only presence is checked, so a present data value has to be an array: JSON null or any
        // other value makes getJSONArray throw JSONException out of build. An absent key leaves
        // the list empty.
        if (json.has("data")) {
            JSONArray arr = json.getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                // The cast requires every array element to be a JSON object.
                JSONObject obj = (JSONObject) arr.get(i);
                data.add(new Data(obj));
            }
        }
    }

    public static class Data {
        public int id;
        public String title = "";
        public String detail = "";
        public String department = "";
        public String diseaseDefinition = "";
        public String causedBy = "";
        public String pathogenesis = "";
        public String symptom = "";
        public String diagnosticExamine = "";
        public String diagnose = "";
        public String treatmentStrategy = "";
        public String prevention = "";
        public String suggestion = "";

        public Data(JSONObject json) throws JSONException {
            // All reads share one try, so if, for example, the id read throws, title and every
            // later field keep their empty string values and the entry is still added.
            try {
                id = json.isNull("id") ? 0 : getJsonInt(json, "id");
                title = getJsonString(json, "title");
                detail = getJsonString(json, "detail");
                department = getJsonString(json, "department");
                diseaseDefinition = getJsonString(json, "diseaseDefinition");
                causedBy = getJsonString(json, "causedBy");
                pathogenesis = getJsonString(json, "pathogenesis");
                symptom = getJsonString(json, "symptom");
                diagnosticExamine = getJsonString(json, "diagnosticExamine");
                diagnose = getJsonString(json, "diagnose");
                treatmentStrategy = getJsonString(json, "treatmentStrategy");
                prevention = getJsonString(json, "prevention");
                suggestion = getJsonString(json, "suggestion");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
