/*
 * Posted after the hover panel closes, this shows the owning fragment's answer bar again while the
 * case is unsubmitted, and keeps it hidden once submitted.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

class AnswerPanelVisibilityTask implements Runnable {
    final TcmCaseDisplayFragment owner;
    AnswerPanelVisibilityTask(  TcmCaseDisplayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int answerVisibility = TcmCaseDisplayFragment.isCaseSubmitted(owner) ? View.GONE : View.VISIBLE;
        owner.answerAndLayout.setVisibility(answerVisibility);
    }
}
