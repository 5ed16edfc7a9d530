/*
 * Wraps a case section in a card with a title, a replaceable content area and an edit area. Clicks
 * on the content area and on the edit area both reach the single ModelEditListener. The edit
 * area's label comes from the array given to setEditText, and setEditStatus chooses which entry to
 * show.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

public class CaseClinicalModelView extends LinearLayout {
    private String[] editTextLabels;
    private ModelViewHolder views;
    private ModelEditListener modelEditListener;

    public CaseClinicalModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates straight into this layout, so the holder finds its views under the returned
        // root.
        View modelView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_model_view, this);
        views = new ModelViewHolder(modelView);
        views.contentLayout.setOnClickListener(this::onTitleClick);
        views.editClickLayout.setOnClickListener(this::onEditClick);
    }

    private void onTitleClick(View view) {
        if (modelEditListener != null) {
            modelEditListener.onModelEdit();
        }
    }

    private void onEditClick(View view) {
        if (modelEditListener != null) {
            modelEditListener.onModelEdit();
        }
    }

    /**
     * Has no body, so calling it changes nothing.
     */
    public void reset() {
    }

    public void hideEditLayout() {
        views.editClickLayout.setVisibility(GONE);
    }

    public LinearLayout getContentView() {
        return views.contentLayout;
    }

    public void showEditLayout() {
        views.editClickLayout.setVisibility(VISIBLE);
    }

    /**
     * 设置内容View
     *
     * @param view 内容View
     */
    public void setContent(View view) {
        // Removes all current children first, so the given view becomes the only child.
        views.contentLayout.removeAllViews();
        views.contentLayout.addView(view);
    }

    /**
     * setEditText must have been called first, because the array's length is read directly. Index
     * 1 is the editable label, shown with the icon; index 0 is the read-only label. A shorter
     * array yields empty text, e.g. a one-entry array gives an empty label in editable mode.
     */
    public void setEditStatus(boolean editable) {
        String[] editText = editTextLabels;
        if (editable) {
            views.editIcon.setVisibility(VISIBLE);
            TextViewUtils.setText(views.editTextView, editText.length >= 2 ? editText[1] : "");
        } else {
            views.editIcon.setVisibility(GONE);
            TextViewUtils.setText(views.editTextView, editText.length >= 1 ? editText[0] : "");
        }
    }

    public void setEditText(String[] editText) {
        editTextLabels = editText;
    }

    public void setOnModelEditClick(ModelEditListener modelEditListener) {
        this.modelEditListener = modelEditListener;
    }

    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, so the previous title stays.
        if (title != null && title.length() > 0) {
            views.titleView.setText(title);
        }
    }

    /**
     * One callback, fired by both the content area and the edit area.
     */
    public interface ModelEditListener {
        void onModelEdit();
    }

    static class ModelViewHolder {
        TextView editTextView;
        ImageView editIcon;
        TextView titleView;
        LinearLayout contentLayout;
        LinearLayout editClickLayout;

        ModelViewHolder(View view) {
            titleView = view.findViewById(R.id.tv_case_model_title);
            contentLayout = view.findViewById(R.id.ll_content_add_view);
            editIcon = view.findViewById(R.id.iv_edit_icon_case);
            editTextView = view.findViewById(R.id.tv_text_edit);
            editClickLayout = view.findViewById(R.id.ll_edit_click);
        }
    }
}
