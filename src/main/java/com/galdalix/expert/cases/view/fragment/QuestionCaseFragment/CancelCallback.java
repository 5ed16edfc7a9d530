/*
 * Cancel action of the fragment's reject confirmation dialog; its callback body is empty, so
 * cancelling sends no request from here.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import com.common.base.view.widget.alert.AlertCallback;

class  CancelCallback extends AlertCallback{

    final TcmCaseDisplayFragment owner;
    CancelCallback(TcmCaseDisplayFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void callback(Object... o) {

    }
}
