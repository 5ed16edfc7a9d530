/*
 * Holds one eagerly created provider for HomeApi, shared by every caller through getInstance.
 */
package com.lorvario.homedzj.net;

import com.common.base.rest.BaseApiProvider;

public class HomeApiProvider extends BaseApiProvider<HomeApi> {

    public HomeApiProvider() {
    }

    private static HomeApiProvider instance = new HomeApiProvider();

    public static HomeApiProvider getInstance() {
        return instance;
    }


}
