/*
 * Serializable record of one group member: ids, username with its first letter, avatar, hospital
 * name and a list of tag strings.
 */
package com.common.base.model.im;

import java.io.Serializable;
import java.util.List;

public class IMGroupMember implements Serializable {
    public String userNameFirstLetter;
    public String imTargetId;
    public String username;
    public String avatar;
    public String userId;
    public String hospitalName;
    public List<String> tags;
}
