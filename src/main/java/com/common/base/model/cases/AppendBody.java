/*
 * Serializable body for appending to a case: case id, description, a list of report strings and a
 * report description.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class AppendBody implements Serializable {
    public String caseId;
    public String appendDescription;
    public List<String> appendReport;
    public String appendReportDescription;
}
