/*
 * Serializable record of three public strings: id, content and nickName.
 */
package com.common.base.model;

import java.io.Serializable;

public class CommentV2 implements Serializable {
    public String id;
    public String content;
    public String nickName;
}
