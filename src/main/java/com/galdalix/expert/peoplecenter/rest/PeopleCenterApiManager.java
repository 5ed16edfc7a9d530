/*
 * Holds one PeopleCenterApiManager, created eagerly when the class loads, through which callers
 * obtain the PeopleCenterApi service.
 */
package com.galdalix.expert.peoplecenter.rest;

import com.common.base.rest.BaseApiManager;

public class PeopleCenterApiManager extends BaseApiManager<PeopleCenterApi> {

    private static PeopleCenterApiManager instance = new PeopleCenterApiManager();

    public static PeopleCenterApiManager getInstance() {
        return instance;
    }
}
