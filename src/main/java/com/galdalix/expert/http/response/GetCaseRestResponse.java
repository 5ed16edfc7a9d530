/*
 * Binds the generic RestResponse envelope to CaseDetail as its data type. Its main method
 * serializes a sample CaseDetail with fastjson, then wraps that JSON in a hand-built
 * code/message/data envelope. It parses the envelope back through a TypeReference so the generic
 * payload type is kept.
 */
package com.galdalix.expert.http.response;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.galdalix.expert.javabean.CaseDetail;

public class GetCaseRestResponse extends RestResponse<CaseDetail> {

    private static final long serialVersionUID = 1L;

    public static void main(String[] args) {
        CaseDetail caseDetail = new CaseDetail();
        caseDetail.setAge(12);
        caseDetail.setAttachments(new String[]{"dwadwadwadwa", "dwadwadwawgwagaw"});
        caseDetail.setDiseaseName("hello");
        caseDetail.setCreatedBy("wowo");
        // The second setDiseaseName call replaces "hello", so only this later value is serialized.
        caseDetail.setDiseaseName("达到哇");

        String json = JSONObject.toJSONString(caseDetail);
        System.out.println(json.toString());

        CaseDetail res = JSONObject.parseObject(json, CaseDetail.class);
        // The envelope is built by string concatenation, so json must already be a complete JSON
        // object for ss to parse.
        String ss = "{\"code\":\"111\", \"message\":\"test message\",\"data\":" + json + "}";

        // The anonymous TypeReference subclass keeps the CaseDetail type argument at runtime, so
        // data is parsed as a CaseDetail rather than a generic JSON object.
        RestResponse<CaseDetail> response = JSONObject.parseObject(ss, new TypeReference<RestResponse<CaseDetail>>() {
        });

        // The true flag asks fastjson for pretty-printed output.
        System.out.println(JSONObject.toJSONString(response, true));
    }
}
