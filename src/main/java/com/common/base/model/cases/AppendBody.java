package com.common.base.model.cases;

import java.io.Serializable;

public class AppendBody implements Serializable {
    public String caseId;
    public String appendDescription;
    public boolean appendReport;
    public Object appendReportDescription;
}
