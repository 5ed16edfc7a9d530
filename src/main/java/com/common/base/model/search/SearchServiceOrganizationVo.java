/*
 * Service organisation search hit with a logo, highlighted name text and an introduction.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchServiceOrganizationVo implements Serializable {
    public String logoUrl;
    public String nameHighLight;
    public String introduce;
}
