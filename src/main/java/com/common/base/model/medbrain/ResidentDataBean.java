/*
 * Holds one page of residents as a total count plus a records list of ResidentBean entries; total
 * is not checked against the list size.
 */
package com.common.base.model.medbrain;

import java.util.List;

public class ResidentDataBean {
    public int total;
    public List<ResidentBean> records;

    /**
     * Non-static inner class, so each ResidentBean needs an enclosing ResidentDataBean to be
     * created.
     */
    public class ResidentBean {
        public String profilePhoto;
        public String residentName;
        public String residentAge;
        public String ageUnit;
        public int residentGender;
        public String residentAccountCode;
        public String residentUserCode;
        public String chatCode;
        public String groupCode;
        public String groupRole;
    }

}
