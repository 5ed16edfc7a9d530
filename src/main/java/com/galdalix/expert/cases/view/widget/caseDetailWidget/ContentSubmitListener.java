/*
 * Receives the trimmed, non-empty text that CasePleaseAppendView submits.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

public interface ContentSubmitListener {
    void onSubmit(String string);
}
