/*
 * Shows a titled list of past-medical-history entries. Tapping the title tag appends a blank item
 * view, and setDetails appends one filled item for each saved detail. Each item's delete control
 * asks for confirmation before the item is removed. The title, labels and time flag are stored by
 * setTagInfo and copied into every item created afterwards, so setTagInfo should run before
 * setDetails, or items get null labels. getData and isAllValid walk the item container's children
 * in order, and the package-level dialog listeners reach that container through getViews.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.ISearchList;
import com.common.base.model.cases.PastMedicalHistoryBean.PastmedicalHistoryDetail;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  既往史自定义布局view
 */
public class AddSickViewLayoutV2<T extends ISearchList> extends LinearLayout {

    /**
     * Category title shown on the tag; confirmDelete drops its first two characters when it builds
     * the delete prompt.
     */
    private String title;
    private String name;
    private String time;
    private String note;
    /**
     * Whether new items show their time control; the value is copied into each item when the item
     * is created.
     */
    private boolean sickTimeShow;
    /**
     * Replaced by setDetailsWithListener and again by every getData call.
     */
    private List<PastmedicalHistoryDetail> details;

    public AddSickViewLayoutV2(Context context) {
        this(context, null);
    }

    public AddSickViewLayoutV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSickViewLayoutV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Every constructor chains here, so the item container and the tag text are bound before
        // any setter can run.
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    private SickViewHolder views;

    /**
     * Static accessor so DeleteConfirmListener, a separate class in this package, can remove an
     * item from the private container.
     */
    static SickViewHolder getViews(AddSickViewLayoutV2 layout) {
        return layout.views;
    }

    /**
     * view items
     */
    static class SickViewHolder {

        /**
         * The clickable title tag; layout below is the container whose children are the item
         * views.
         */
        TextView tagText;
        LinearLayout layout;

        SickViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.ll_list);
            tagText = (TextView) view.findViewById(R.id.tv_add_sick_tag);
        }

    }

    private void inflateLayout() {
        // Passing this as the root attaches the inflated content directly under this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_view_add_sick_layout_v2, this);
        views = new SickViewHolder(view);
    }

    /**
     * 添加既往史
     */
    private void addSickItem(String name, String time, String note, boolean sickTimeShow,
                             PastmedicalHistoryDetail detail,
                             AddSickItemViewV2.SearchCallback<T> searchCallback,
                             View.OnFocusChangeListener focusChangeListener) {
        AddSickItemViewV2 view = new AddSickItemViewV2(getContext());

        // Each item gets the label values current at this call, so a later setTagInfo does not
        // relabel existing items.
        view.setLabels(name, time, note);
        view.setSickTimeShow(sickTimeShow);
        view.setListener(searchCallback);
        // The lambda captures this item, so the confirmation dialog removes exactly this item and
        // no other.
        view.setOnDeleteClick(() -> confirmDelete(view));
        view.setFocusListener(focusChangeListener);

        if (detail != null) {//将详情展示
            view.setDetail(detail);
        }

        // Items are appended at the end, so getData returns them in creation order.
        views.layout.addView(view);
    }

    /**
     * 点击弹窗确认删除
     */
    private void confirmDelete(AddSickItemViewV2 view) {
        String title;
        // A null title or one of length 0 to 2 gives an empty name. A title of length 6 yields its
        // characters at indexes 2 to 5.
        if (StringUtils.isEmpty(this.title) || this.title.length() <= 2) {
            title = "";
        } else {
            title = this.title.substring(2, this.title.length());
        }
        // The trimmed title is substituted into the resource string's format placeholder.
        String format = String.format(AppConfigStore.getInstance().getResString(R.string.case_confirm_delete_past_history), title);
        // The cancel listener's callback has an empty body; the confirm listener removes the item
        // from the container.
        AlertDialogUtil.show(getContext()
                , format
                , AppConfigStore.getInstance().getResString(R.string.common_cancel)
                , new CancelDialogListener(this)
                , AppConfigStore.getInstance().getResString(R.string.confirm)
                , new DeleteConfirmListener(this, view));
    }

    /**
     * 点击既往史添加
     */
    private void onTagClick(String name, String time, String note, boolean sickTimeShow,
                            AddSickItemViewV2.SearchCallback searchCallback,
                            View.OnFocusChangeListener listener, View view) {

        // Passes no detail, so the new item starts empty.
        addSickItem(name, time, note, sickTimeShow, null, searchCallback, listener);
    }

    /**
     * @param details        既往史详情
     */
    public void setDetails(List<PastmedicalHistoryDetail> details, AddSickItemViewV2.SearchCallback<T> searchCallback) {
        // Same as setDetailsWithListener with no focus listener.
        setDetailsWithListener(details, searchCallback, null);
    }

    /**
     * @param focusChangeListener 焦点变化监听
     */
    public void setDetailsWithListener(List<PastmedicalHistoryDetail> details, AddSickItemViewV2.SearchCallback<T> searchCallback,
                                       View.OnFocusChangeListener focusChangeListener) {
        // Stored before the guards, so the list is kept even when no items are added.
        this.details = details;
        if (views == null) {
            return;
        }
        // A null or empty list adds nothing and leaves existing items in place. A non-empty list
        // appends, so two calls give two sets of items unless clearItems runs in between.
        if (null == details || details.size() == 0) {
            return;
        }
        for (PastmedicalHistoryDetail detail : details) {
            // Uses the labels saved by setTagInfo, not values from the detail.
            addSickItem(name, time, note, sickTimeShow, detail, searchCallback, focusChangeListener);
        }
    }

    /**
     * @param title            分类标题
     * @param name             条目名称标签
     * @param time             条目时间标签
     * @param note             条目备注标签
     * @param sickTimeShow     是否显示时间控制
     * @param searchCallback   条目回调
     */
    public void setTagInfo(String title, String name, String time, String note, boolean sickTimeShow, AddSickItemViewV2.SearchCallback<T> searchCallback) {
        // Same as setTagInfoWithListener with no focus listener.
        setTagInfoWithListener(title, name, time, note, sickTimeShow, searchCallback, null);
    }

    /**
     * 获取列表
     */
    public List<PastmedicalHistoryDetail> getData() {
        // A fresh list replaces the field on every call; it stays empty when no items exist.
        details = new ArrayList<>();
        if (views == null) {
            return details;
        }
        if (views.layout.getChildCount() == 0) {
            return details;
        }
        for (int i = 0; i < views.layout.getChildCount(); i++) {
            View child = views.layout.getChildAt(i);
            // Non-item children are skipped, so the result can be shorter than the child count.
            if (child instanceof AddSickItemViewV2) {
                details.add(((AddSickItemViewV2) child).getData());
            }
        }
        return details;
    }

    /**
     * @param title            分类标题
     * @param name             条目名称标签
     * @param time             条目时间标签
     * @param note             条目备注标签
     * @param sickTimeShow     是否显示时间控制
     * @param searchCallback   条目回调
     * @param focusChangeListener 焦点变化监听
     */
    public void setTagInfoWithListener(String title, String name, String time, String note, boolean sickTimeShow, AddSickItemViewV2.SearchCallback<T> searchCallback
            , View.OnFocusChangeListener focusChangeListener) {
        // Saved before the views check so that setDetails can reuse them for its items.
        this.title = title;
        this.name = name;
        this.time = time;
        this.note = note;
        this.sickTimeShow = sickTimeShow;
        if (views == null) {
            return;
        }
        views.tagText.setText(title);
        // The lambda captures these arguments, not the fields; a later setTagInfo call replaces
        // the listener with new values.
        views.tagText.setOnClickListener(v -> onTagClick(name, time, note, sickTimeShow, searchCallback, focusChangeListener, v));
    }

    /**
     * Returns false only when views is unbound or some item reports invalid; an empty container
     * counts as valid.
     */
    public boolean isAllValid() {
        if (views == null) {
            return false;
        }
        if (views.layout.getChildCount() == 0) {
            return true;
        }
        for (int i = 0; i < views.layout.getChildCount(); i++) {
            View child = views.layout.getChildAt(i);
            if (child instanceof AddSickItemViewV2) {
                if (!((AddSickItemViewV2) child).isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removes every child of the item container; the title and labels stay set.
     */
    public void clearItems() {
        if (views != null) {
            views.layout.removeAllViews();
        }
    }
}
