package com.common.base.model.user;

import java.io.Serializable;

/**
 * What treaty/sign signs: the code of the treaty the user agreed to.
 */
public class TreatyBody implements Serializable {
    public String treatyCode;
}
