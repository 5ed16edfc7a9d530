/*
 * Posted after the hover panel closes, this re-shows the owning fragment's accept/not-accept bar,
 * or keeps it hidden once the accept form was submitted.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

class AcceptPanelVisibilityTask implements Runnable {
    final TcmCaseDisplayFragment owner;
    AcceptPanelVisibilityTask(  TcmCaseDisplayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int acceptVisibility = TcmCaseDisplayFragment.isAcceptFormSubmitted(owner) ? View.GONE : View.VISIBLE;
        owner.acceptOrUnContainer.setVisibility(acceptVisibility);
    }
}
