/*
 * Public-field template holder: codes, creator account name, and an ordered list of floor entries
 * carrying code, type and config strings.
 */
package com.lorvario.homedzj.model;

import java.util.List;

public class HomeCurrentTemplate {

    public String code;
    public String createAccountName;
    public String businessCode;
    public List<FloorCode> floorCodeList;

    public static class FloorCode{
        public String code;
        public String type;
        public String config;

    }



}
