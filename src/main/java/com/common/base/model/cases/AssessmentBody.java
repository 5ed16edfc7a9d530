/*
 * Serializable body of an accept flag and an assessment string.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class AssessmentBody implements Serializable {
    public boolean acceptAnswer;
    public String assessment;
}
