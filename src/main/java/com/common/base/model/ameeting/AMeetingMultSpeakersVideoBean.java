/*
 * Carries several speaker video entries together as one public, mutable list.
 */
package com.common.base.model.ameeting;

import java.util.List;

/**
 * 会议详情中多人视频类
 */
public class AMeetingMultSpeakersVideoBean {

    public List<AMeetingSpeakerVideoBean> beans;
}
