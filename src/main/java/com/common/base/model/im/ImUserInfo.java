/*
 * Holds an IM user's profile and conversation data behind plain accessors and adds two derived
 * reads. getConversationType turns the conversation info, which may be missing, into an upper-case
 * type string. getImageUri turns the stored profile image path into an Android Uri. It falls back
 * to a fixed default avatar address when no image is stored.
 */
package com.common.base.model.im;

import android.net.Uri;

import com.common.base.util.UrlUtils;
import com.common.base.util.upload.UploadPathUtil;

public class ImUserInfo {

  private String dzjUserId;
  private String name;
  private String gender;
  private String imUserId;
  private String targetType;
  private String profileImage;
  private int age;
  private boolean accessible;
  private ConversationDTO conversationInfo;
  private ImUserConfigInfo imUserConfigInfo;

  public String getDzjUserId() {
    return dzjUserId;
  }

  public void setDzjUserId(String dzjUserId) {
    this.dzjUserId = dzjUserId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getImUserId() {
    return imUserId;
  }

  public void setImUserId(String imUserId) {
    this.imUserId = imUserId;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getProfileImage() {
    return profileImage;
  }

  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public boolean isAccessible() {
    return accessible;
  }

  public void setAccessible(boolean accessible) {
    this.accessible = accessible;
  }

  public ConversationDTO getConversationInfo() {
    return conversationInfo;
  }

  public void setConversationInfo(
      ConversationDTO conversationInfo) {
    this.conversationInfo = conversationInfo;
  }

  /**
   * Returns an empty string, never null, when the conversation info or its type is missing.
   * Otherwise it upper-cases the type using the default locale, so "group" becomes "GROUP".
   */
  public String getConversationType() {
    if (conversationInfo == null || conversationInfo.getConversationType() == null) {
      return "";
    }
    return conversationInfo.getConversationType().toUpperCase();
  }

  public ImUserConfigInfo getImUserConfigInfo() {
    return imUserConfigInfo;
  }

  public void setImUserConfigInfo(
      ImUserConfigInfo imUserConfigInfo) {
    this.imUserConfigInfo = imUserConfigInfo;
  }

  /**
   * Only a null profileImage selects the default avatar. An empty string still takes the else
   * branch and passes through getImagePath and completeUrl before parsing.
   */
  public Uri getImageUri() {
    if (profileImage == null) {
      return Uri.parse("https://avatar.example/app/default_avatar/default_male.png");
    } else {
      String url = UrlUtils.completeUrl(UploadPathUtil.getImagePath(profileImage));
      return Uri.parse(url);
    }
  }

}
