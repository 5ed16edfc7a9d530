/*
 * Binds ExpertContract's View and Presenter to BasePresenter and adds no members of its own.
 */
package com.galdalix.expert.presenter;

import com.common.base.base.base.BasePresenter;

public class ExpertPresenter extends BasePresenter<contract.ExpertContract.View> implements contract.ExpertContract.Presenter {
}
