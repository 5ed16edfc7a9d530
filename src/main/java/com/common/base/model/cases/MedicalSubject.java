package com.common.base.model.cases;

import java.io.Serializable;

public class MedicalSubject implements Serializable {
    public Object code;
    public Serializable name;

    public Object getCode() {
        return code;
    }

    public Serializable getName() {
        return name;
    }
}
