/*
 * Search box hint made of hint text, hint keywords and an int image resource id.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchPlaceholder implements Serializable {
    public String hintContent;
    public String hintKeywords;
    public int imageResId;
}
