/*
 * Serializable outer type whose only content is the nested DoctorInfo record: department, disease,
 * domain, hospital strings, an int level, tags, subject and positional.
 */
package com.common.base.model;

import java.io.Serializable;

public class UserInfoByRolesModel implements Serializable {
    public static class DoctorInfo implements Serializable {
        public String department;
        public String disease;
        public String domain;
        public String hospital;
        public String hospitalName;
        public int level;
        public String tags;
        public String medicalSubject;
        public String positional;
    }
}
