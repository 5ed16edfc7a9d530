/*
 * Shows a list of existing BackLogs entries above a text box, and when the submit text is tapped
 * it passes the trimmed typed content to a ContentSubmitListener. setData fills the shared
 * backLogs list that the adapter was built on, so the adapter shows the new entries after
 * notifyDataSetChanged. An empty or null list hides the list heading and the continue prompt
 * instead. Empty input is never passed on; it goes to AnalyseNavigator.openAdLink with the case id
 * from setCaseId, so setCaseId should be called before the user can submit.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerLiveItemHelper;

import com.common.base.model.cases.BackLogs;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.CaseAdditionalAdapter;

import java.util.ArrayList;
import java.util.List;

public class CasePleaseAppendView extends FrameLayout {

    private CaseAdditionalAdapter adapter;
    /**
     * The same list instance is handed to the adapter in the constructor, so it is only cleared
     * and refilled in place, never reassigned.
     */
    private List<BackLogs> backLogs = new ArrayList<>();

    public CasePleaseAppendView(@NonNull Context context) {
        this(context, null);
    }

    public CasePleaseAppendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePleaseAppendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_please_append_view, this);
        views = new ViewHolder(view);

        // Turns off the RecyclerView's own nested scrolling so the list moves with the enclosing
        // scroll container instead of scrolling separately.
        views.list.setNestedScrollingEnabled(false);
        adapter = new CaseAdditionalAdapter(getContext(), backLogs);
        RecyclerHelper.getInstance().bindAdapter(getContext(), views.list, adapter);
        views.submitText.setOnClickListener(this::onSubmitClick);
    }

    /**
     * When content is null or empty, hands the case id, the "ADD" tag, the content and the prompt
     * string to AnalyseNavigator.openAdLink and returns true. Otherwise it does nothing and
     * returns false.
     */
    private boolean reportEmptyContent(String content) {
        if (TextUtils.isEmpty(content)) {
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(
                    caseId,
                    "ADD",
                    content,
                    getResources().getString(R.string.case_please_input_append_content)
            ));
            return true;
        }
        return false;
    }

    private void onSubmitClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty.
        String content = views.contentInput.getText().toString().trim();
        if (reportEmptyContent(content)) return;
        if (listener != null) {
            listener.onSubmit(content);
        }
    }

    public void clearInput() {
        views.contentInput.setText("");
    }

    static class ViewHolder {

        public ViewHolder(View view) {
            listText = view.findViewById(R.id.tv_additional_list_text);
            list = view.findViewById(R.id.rv_additional_list);
            continueText = view.findViewById(R.id.tv_continue);
            contentInput = view.findViewById(R.id.et_additional_content);
            submitText = view.findViewById(R.id.tv_submit);
            scrollView = view.findViewById(R.id.nsv);
        }

        TextView listText;
        RecyclerView list;
        TextView continueText;
        EditText contentInput;
        TextView submitText;
        NestedScrollView scrollView;
    }

    private ViewHolder views;
    private String caseId;
    private ContentSubmitListener listener;

    public NestedScrollView getScrollView() {
        return views.scrollView;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    /**
     * A null or empty list leaves the entries already in backLogs on screen and only hides the two
     * labels.
     */
    public void setData(List<BackLogs> list) {
        if (!ListUtils.isEmpty(list)) {
            backLogs.clear();
            backLogs.addAll(list);
            adapter.notifyDataSetChanged();
            views.listText.setVisibility(VISIBLE);
            views.continueText.setVisibility(VISIBLE);
        } else {
            views.listText.setVisibility(GONE);
            views.continueText.setVisibility(GONE);
        }
    }

    public void setOnContentSubmitListener(ContentSubmitListener listener) {
        this.listener = listener;
    }
}
