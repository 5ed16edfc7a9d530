package com.common.base.util.business;

/**
 * The certification check under the name the internet hospital's service model uses.
 */
public class PopularScienceItemHelper {
    private static final PopularScienceItemHelper instance = new PopularScienceItemHelper();

    public static PopularScienceItemHelper getInstance() {
        return instance;
    }

    public boolean isAuthenticated() {
        return UserUtils.getInstance().isCertified();
    }
}
