/*
 * Keeps an ordered list of auxiliary-examination views in which each view's tag holds its index in
 * that list. createView tags a new view with the current list size and appends it. onDeleteImage
 * removes a view by position and shifts every later tag down by one, so tags keep matching list
 * indexes. onAddImage records which view asked for an image, and onActivityResult later forwards a
 * matching result to that view, so onAddImage has to run before the result arrives.
 */
package com.galdalix.expert.cases.view.widget;

import android.app.Activity;
import android.content.Intent;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseAuxiliaryExaminationView;

import java.util.LinkedList;

/**
 * Registered as each view's add-image listener in createView, so both callbacks below receive
 * positions that come from the views' tags.
 */
public class AuxiliaryExamListManager implements CaseAuxiliaryExaminationView.AddImageClickListener {

    private BaseActivity activity;

    /**
     * Only results carrying this code or editRequestCode, together with RESULT_OK, are forwarded
     * in onActivityResult.
     */
    private final int addRequestCode = 0x1234;
    private final int editRequestCode = 0x1235;

    /**
     * Set by onAddImage and read by onActivityResult. It is not reset by clear or by deletion.
     */
    private CaseAuxiliaryExaminationView currentView;

    public AuxiliaryExamListManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Creation order minus deletions; index i holds the view whose tag is i.
     */
    private final LinkedList<CaseAuxiliaryExaminationView> views = new LinkedList<>();

    @Override
    public void onAddImage(int position) {
        // Positions at or beyond the list size are ignored and leave currentView unchanged.
        if (position < views.size()) {
            currentView = views.get(position);
        }
    }

    @Override
    public void onDeleteImage(int position) {
        if (position < views.size()) {
            AuxiliaryExaminationPart content = views.get(position).getPartContent();
            // Any abnormal item, image or non-blank description counts as user input, so the user
            // must confirm before removal. An untouched view is removed at once.
            if (content.abnormalStandardList.size() > 0 || content.imgUrlList.size() > 0 ||
                    !StringUtils.isEmpty(content.desc)) {
                AlertDialogUtil.showConfirmDialog(
                        activity.getContext(),
                        activity.getContext().getString(R.string.follow_up_tip),
                        true,
                        "确认删除此项吗？",
                        activity.getContext().getString(R.string.common_cancel),
                        null,
                        activity.getContext().getString(R.string.common_remove),
                        new AlertCallback() {
                            @Override
                            protected void callback(Object... objects) {
                                // Runs only when the remove button is pressed; the cancel button
                                // has a null callback. Because position is an int,
                                // LinkedList.remove(int) removes by index rather than by object.
                                views.remove(position);
                                for (CaseAuxiliaryExaminationView v : views) {
                                    // Example: tags 0,1,2 and position 1; after removal the view
                                    // tagged 2 becomes 1, leaving 0,1.
                                    if ((int) v.getTag() > position) {
                                        v.setTag((int) v.getTag() - 1);
                                    }
                                }
                            }
                        }
                );
            } else {
                views.remove(position);
                for (CaseAuxiliaryExaminationView v : views) {
                    if ((int) v.getTag() > position) {
                        v.setTag((int) v.getTag() - 1);
                    }
                }
            }
        }
    }

    public CaseAuxiliaryExaminationView createView(AuxiliaryActionListener listener, AbnormalStandardBean abnormalEntity) {
        CaseAuxiliaryExaminationView view = new CaseAuxiliaryExaminationView(activity.getContext());
        view.setActivity(activity);
        // The tag equals the index this view gets when appended below; the first view gets 0.
        view.setTag(views.size());
        view.setExpandedState(true);
        view.setmAddImageClick(this);
        view.setSaveData(listener);
        view.setContent(abnormalEntity);

        views.add(view);
        return view;
    }

    /**
     * Only drops the list's references, so tags start again from 0 for the next createView.
     */
    public void clear() {
        views.clear();
    }

    /**
     * Returns the live field, so callers see and affect later additions and removals.
     */
    public LinkedList<CaseAuxiliaryExaminationView> getViews() {
        return views;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && (requestCode == addRequestCode || requestCode == editRequestCode)) {
            currentView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handed to each view through setSaveData.
     */
    public interface AuxiliaryActionListener {
        void onConfirm();

        void onCancel();
    }
}
