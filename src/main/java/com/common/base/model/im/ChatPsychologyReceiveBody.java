/*
 * Serializable pair of psychologyId and consultantId strings, public and without accessors.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatPsychologyReceiveBody implements Serializable {
    public String psychologyId;
    public String consultantId;
}
