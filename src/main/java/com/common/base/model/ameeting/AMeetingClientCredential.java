/*
 * Serializable client credential: app id, token, user account, an int uid and a branch push stream
 * URL.
 */
package com.common.base.model.ameeting;

import java.io.Serializable;

public class AMeetingClientCredential implements Serializable {
    public String appId;
    public String token;
    public String userAccount;
    public int uid;
    public String branchPushStreamUrl;
}
