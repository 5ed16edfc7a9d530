/*
 * Immutable pair of a district name and zip code, both fixed in the constructor; the class has no
 * setters.
 */
package com.galdalix.expert.json;

/** A district of province_data.xml. */
public class DistrictBean {
    private String name;
    private String zipcode;

    public DistrictBean(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }
}
