/*
 * Holds five session strings and converts them to and from a JSON object whose keys are "0" to
 * "4". toJson and fromJson are static and meant as a pair; equality and hashing use only authCode,
 * signature and sessionKey, so two sessions differing only in deviceId or accountName are equal.
 */
package app.session;

import org.json.JSONObject;

/**
 * <p>
 *  存储的session
 * </p>
 */
public final class StoredSession {

    //------------------------------- JSON Key ---------------------------------//
    /**
     * JSON 储存的key
     */
    private static final String JSON_KEY_DEVICE_ID = "0";
    /**
     * JSON 储存的key
     */
    private static final String JSON_KEY_ACCOUNT_NAME = "1";
    /**
     * JSON 储存的key
     */
    private static final String JSON_KEY_CODE = "2";
    /**
     * JSON 储存的key
     */
    private static final String JSON_KEY_SIGNATURE = "3";
    /**
     * JSON 储存的key
     */
    private static final String JSON_KEY_SESSION_KEY = "4";


    //------------------------------- JSON Key END ---------------------------------//

    /**
     * 设备id
     */
    public String deviceId;

    /**
     * 账号名称
     */
    public String accountName;

    /**
     * 授权码
     */
    public String authCode;

    /**
     * 签名
     */
    public String signature;

    /**
     * Session
     */
    public String sessionKey;

    public StoredSession() {
    }

    /**
     * @return StoredSession的JSON内容
     */
    public static String toJson(StoredSession session) {
        // Fields left null are dropped, because JSONObject.put removes a key given a null value;
        // any exception, including a NullPointerException for a null session, is swallowed,
        // leaving "{}" in that case.
        JSONObject jo = new JSONObject();

        try {
            jo.put(JSON_KEY_DEVICE_ID, session.deviceId);
            jo.put(JSON_KEY_ACCOUNT_NAME, session.accountName);
            jo.put(JSON_KEY_CODE, session.authCode);
            jo.put(JSON_KEY_SIGNATURE, session.signature);
            jo.put(JSON_KEY_SESSION_KEY, session.sessionKey);
        } catch (Throwable ignore) {
        }
        return jo.toString();
    }

    /**
     * @param jsonContent JSON 内容
     * @return 解析出的StoredSession，解析失败时返回null
     */
    public static StoredSession fromJson(String jsonContent) {
        // Keys absent from the JSON come back as empty strings from optString, so a null field
        // does not round-trip: it returns as "" and the result no longer equals the original.
        StoredSession session = new StoredSession();
        try {
            JSONObject jo = new JSONObject(jsonContent);
            session.deviceId = jo.optString(JSON_KEY_DEVICE_ID);
            session.accountName = jo.optString(JSON_KEY_ACCOUNT_NAME);
            session.authCode = jo.optString(JSON_KEY_CODE);
            session.signature = jo.optString(JSON_KEY_SIGNATURE);
            session.sessionKey = jo.optString(JSON_KEY_SESSION_KEY);
        } catch (Exception e) {
            return null;
        }
        return session;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        StoredSession other = (StoredSession) o;
        if (this.authCode == null) {
            if (other.authCode != null) return false;
        } else if (!this.authCode.equals(other.authCode)) return false;
        if (this.signature == null) {
            if (other.signature != null) return false;
        } else if (!this.signature.equals(other.signature)) return false;
        if (this.sessionKey == null) {
            if (other.sessionKey != null) return false;
        } else if (!this.sessionKey.equals(other.sessionKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, keeping equal sessions at equal hashes;
        // with all three null the result is (1*31)*31*31 = 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.authCode == null) ? 0 : this.authCode.hashCode());
        result = prime * result + ((this.signature == null) ? 0 : this.signature.hashCode());
        result = prime * result + ((this.sessionKey == null) ? 0 : this.sessionKey.hashCode());
        return result;
    }
}
