/*
 * Serializable appended case report: a list of report strings, description, report description and
 * create time string.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class CaseAppendReportFromSingleInterface implements Serializable {
    public List<String> appendReport;
    public String appendDescription;
    public String appendReportDescription;
    public String createTime;
}
