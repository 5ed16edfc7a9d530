/*
 * Posted after the hover panel closes, this shows the owning fragment's append bar again, unless
 * its append-submitted flag is set; then the bar stays hidden.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

class AppendPanelVisibilityTask implements Runnable {

    final TcmCaseDisplayFragment owner;
    AppendPanelVisibilityTask(  TcmCaseDisplayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int appendVisibility = TcmCaseDisplayFragment.isAppendSubmitted(owner) ? View.GONE : View.VISIBLE;
        owner.additionalLayout.setVisibility(appendVisibility);
    }
}
