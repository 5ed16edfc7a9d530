/*
 * Serializable pair of a question's code and title, both strings.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class Question implements Serializable {
    public String code;
    public String title;
}
