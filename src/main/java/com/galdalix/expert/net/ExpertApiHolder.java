/*
 * Exposes one eagerly created ApiServiceHolder for ExpertApi; getInstance always returns that same
 * object.
 */
package com.galdalix.expert.net;

import com.common.base.rest.ApiServiceHolder;

public class ExpertApiHolder extends ApiServiceHolder<ExpertApi> {


    private static final ExpertApiHolder instance = new ExpertApiHolder();

    public static ExpertApiHolder getInstance() {
        return instance;
    }

}
