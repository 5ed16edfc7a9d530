package com.common.base.model.search;

import java.io.Serializable;

public class SearchCaseVo implements Serializable {
    public String caseScienceCode;
    public boolean recommend;
}
