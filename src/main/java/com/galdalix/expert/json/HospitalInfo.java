package com.galdalix.expert.json;

/** The reply of the hospital list: an empty code and the hospitals, or a code and why not. */
public class HospitalInfo {
    private String code;
    private String message;
    private HospitalData[] data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HospitalData[] getData() {
        return data;
    }

    public void setData(HospitalData[] data) {
        this.data = data;
    }
}
