package com.common.base.event.cases;

import com.common.base.model.cases.CaseTag;

/**
 * Carries one CaseTag in a public field set after construction.
 */
public class CaseTagEvent {
    public CaseTag caseTag;
}
