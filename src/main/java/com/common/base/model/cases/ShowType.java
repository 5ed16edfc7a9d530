package com.common.base.model.cases;

import java.io.Serializable;

public class ShowType implements Serializable {
    public static final ShowType ALL = null;
    public static final String KIND = "KIND";
    public static final String DISEASE = "DISEASE";
}
