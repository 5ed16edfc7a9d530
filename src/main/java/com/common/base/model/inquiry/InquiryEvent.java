/*
 * Serializable pairing of an InquiriesShow value with an actionType string.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class InquiryEvent implements Serializable {
    public InquiriesShow inquiriesShow;
    public String actionType;
}
