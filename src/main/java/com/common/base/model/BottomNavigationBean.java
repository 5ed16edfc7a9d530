package com.common.base.model;

import java.util.List;

/**
 * The bottom navigation that the "footerNav" floor's config holds: the main page's tabs in order.
 */
public class BottomNavigationBean {
    public List<AppTabItem> tabs;
}
