/*
 * Mutable id and name of one hospital. The fixed serialVersionUID keeps serialized copies, such as
 * Serializable intent extras, readable.
 */
package com.galdalix.expert.json;

import java.io.Serializable;

/**
 * A hospital of the hospital list.
 */
public class HospitalData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
