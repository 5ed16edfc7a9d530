/*
 * A reject form. Reason labels from the app's init config appear as selectable tags, and the user
 * must pick at least one and also type text. The choices are joined into a single comment on a
 * Diagnosis that goes to the submit listener. Selection state lives in selectedTags, is updated
 * from the tag layout callbacks and is read only at submit time. When a check fails, the view
 * calls AnalyseNavigator.openAdLink with a BannerLiveItemHelper holding the case id, REJECT and a
 * message string instead of submitting.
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

import banner.BannerLiveItemHelper;

import com.common.base.init.AppConfigStore;
import com.common.base.model.InitInfo;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.util.analyse.AnalyseNavigator;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseBackSubmitView extends FrameLayout {

    private ViewHolder2 holder;
    /**
     * Positions of the selected tags, used as indices into rejectReasons. Each select or unselect
     * callback replaces the whole list.
     */
    private List<Integer> selectedTags = new ArrayList<>();
    /**
     * Stays null when the config store returns no init info.
     */
    private List<String> rejectReasons;
    private SubmitListener submitListener;
    private String caseId;

    public CaseBackSubmitView(@NonNull Context context) {
        this(context, null);
    }

    public CaseBackSubmitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseBackSubmitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.case_back_submit_view, this);
        holder = new ViewHolder2(root);
        TagAdapter tagAdapter = new TagAdapter<String>(getContext());
        InitInfo initInfo = AppConfigStore.getInstance().getInitInfo();
        if (initInfo != null) {
            rejectReasons = initInfo.rejectReasonLabel;
        }
        FlowTagLayout tfl = holder.tagLayout;
        tfl.setTagCheckedMode(2);
        tfl.setAdapter(tagAdapter);
        tfl.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                selectedTags.clear();
                selectedTags.addAll(selectedList);
            }

            @Override
            public void onItemUnSelect(FlowTagLayout parent, List<Integer> selectedList) {
                selectedTags.clear();
                selectedTags.addAll(selectedList);
            }
        });
        // Submit reads labels from rejectReasons by tag position, so the adapter must hold the
        // labels in the same order as that list.
        tagAdapter.addItems(rejectReasons);
        holder.submitText.setOnClickListener(this::onSubmitClick);
    }

    public NestedScrollView getScrollView() {
        return holder.scrollView;
    }

    public void setOnContentSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    private void onSubmitClick(View v) {
        if (selectedTags.size() == 0) {
            AnalyseNavigator.openAdLink(getContext(),
                    new BannerLiveItemHelper(caseId, "REJECT", null, getResources().getString(R.string.case_please_select_reason_for_rejection)));
            return;
        }

        // Typed text is required even when the last label is not selected. This call passes the
        // trimmed text along with the message.
        if (TextUtils.isEmpty(holder.reasonInput.getText().toString().trim())) {
            AnalyseNavigator.openAdLink(getContext(),
                    new BannerLiveItemHelper(caseId, "REJECT", holder.reasonInput.getText().toString().trim(), getResources().getString(R.string.case_please_add_other_reasons)));
            return;
        }
        // For example, with labels A, B and Other, selected positions 0 and 2, and typed text
        // late, the result is A,late. Selecting 0 and 1 instead gives A,B,late.
        String result = "";
        // the last reason label stands for "other" and is replaced by the typed text
        for (int i = 0; i < selectedTags.size(); i++) {
            if (selectedTags.get(i) == rejectReasons.size() - 1) {
                continue;
            }
            result += rejectReasons.get(selectedTags.get(i)) + ",";
        }
        result += holder.reasonInput.getText().toString().trim();

        Diagnosis diagnosis = new Diagnosis();
        diagnosis.setComment(result);
        // With no listener set, the comment is built and then dropped.
        if (this.submitListener != null) {
            this.submitListener.onSubmit(diagnosis);
        }

    }

    static class ViewHolder2 {

        View line;

        FlowTagLayout tagLayout;

        EditText reasonInput;

        TextView submitText;

        NestedScrollView scrollView;

        ViewHolder2(View rootView) {
            this.line = rootView.findViewById(R.id.view_line);
            this.tagLayout = rootView.findViewById(R.id.tfl_reason);
            this.reasonInput = rootView.findViewById(R.id.et_reject_reason);
            this.submitText = rootView.findViewById(R.id.tv_submit);
            this.scrollView = rootView.findViewById(R.id.nsv);
        }
    }

    public interface SubmitListener {
        void onSubmit(Diagnosis body);
    }
}
