// Stand-in for Huawei Cloud's speech SDK (sis.android.sdk, vendor aar, not served): the account the service is used with.
package sis.android.sdk.bean;

public class AuthInfo {
    private final String ak;
    private final String sk;
    private final String region;
    private final String projectId;

    public AuthInfo(String ak, String sk, String region, String projectId) {
        this.ak = ak;
        this.sk = sk;
        this.region = region;
        this.projectId = projectId;
    }
}
