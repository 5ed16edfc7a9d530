/*
 * Serializable wrapper around one list of ChatTemplateBean, which stays null until assigned.
 */
package com.common.base.model.im;

import java.io.Serializable;
import java.util.List;

public class ChatTemplateGroupBean implements Serializable {
    public List<ChatTemplateBean> templateBeans;
}
