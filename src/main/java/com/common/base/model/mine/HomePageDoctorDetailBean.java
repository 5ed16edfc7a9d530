/*
 * Serializable doctor profile: names, hospital, department, positions, photo and tags. Gender and
 * level are ints defaulting to zero, while influence is a boxed Integer that can stay null.
 */
package com.common.base.model.mine;

import java.io.Serializable;

public class HomePageDoctorDetailBean implements Serializable {
    public String accountCode;
    public String department;
    public int gender;
    public String hospitalName;
    public Integer influence;
    public boolean isPopularScienceContribution;
    public String name;
    public String profilePhoto;
    public String otherPositional;
    public String positional;
    public String tags;
    public int level;
}
