/*
 * Builds the title rows of the med brain Q&A section as a vlayout linear list, one row per
 * QATitleItem. Each bind shows or hides the title, sets the submit-consult icon, passes the
 * write-case layout to the base adapter's setOnItemClick, and hooks the more icon to a popup
 * bubble. The bubble's one entry opens the update-personal-info page for the signed-in user and
 * then dismisses the popup.
 */
package com.lorvario.medbrain.view.adapter.medbrain;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.NavigationUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.widget.dialog.NotificationDialog;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ScreenUtil;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.util.List;

import app.common.constants.ShareUrls;

public class MedbrainQATitleAdapter extends BaseDelegateAdapter<MedbrainQATitleAdapter.QATitleItem> {
    /**
     * The popup builder and the navigation call take an Activity, so it is kept separate from the
     * context given to the base adapter.
     */
    private final Activity activity;
    private NotificationDialog notificationDialog;

    public MedbrainQATitleAdapter(Context context, Activity activity, List<QATitleItem> list) {
        super(context, list);
        this.activity = activity;
    }
    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_medbrain_item_qa_title;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new QATitleViewHolder(view);
    }

    public void setNotificationDialog(NotificationDialog notificationDialog1) {
        notificationDialog = notificationDialog1;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        QATitleViewHolder viewHolder = (QATitleViewHolder) holder;
        QATitleItem item=dataList.get(position);

        // Reapplied on every bind, because the RecyclerView recycles holders.
        TextViewUtil.setDrawable(context, viewHolder.submitConsultView, R.mipmap.home_dzj_icon_submit_doubt, 20);
        // A null or empty title hides the whole title container. The else branch must set it back
        // to VISIBLE, because a recycled holder may still be hidden from an earlier row.
        if(StringUtil.isEmpty(item.title)) {
            viewHolder.titleContainer.setVisibility(View.GONE);
        }else {
            viewHolder.titleContainer.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(item.title);
        }

        // The tapped icon is passed in as the popup's anchor.
        viewHolder.moreIcon.setOnClickListener(this::showUpdatePersonalInfoPopup);

        setOnItemClick(viewHolder,viewHolder.writeCaseLayout);

    }

    static class QATitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout writeCaseLayout;
        TextView titleView;
        ImageView moreIcon;
        TextView submitConsultView;
        LinearLayout titleContainer;

        QATitleViewHolder(View itemView) {
            super(itemView);
            writeCaseLayout=itemView.findViewById(R.id.lly_to_write_case);
            titleView=itemView.findViewById(R.id.tv_fragment_title);
            moreIcon=itemView.findViewById(R.id.iv_more);
            submitConsultView=itemView.findViewById(R.id.tv_text_submit_consult);
            titleContainer=itemView.findViewById(R.id.ll_title);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }


    private void showUpdatePersonalInfoPopup(View view) {
        // A new bubble view and window are built on every tap, so nothing is shared between taps.
        View popupView = LayoutInflater.from(context).inflate(R.layout.home_medbrain_pop_up_bubble, null, false);
        TextView updateView = popupView.findViewById(R.id.tv_update_personal_info);
        SmartPopupWindow window = SmartPopupWindow.Builder.build(activity, popupView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.9f)
                .createPopupWindow();
        updateView.setOnClickListener(v -> onUpdatePersonalInfoClick(window, v));
        // Anchored to the more icon with position arguments 2 and 4, shifted 13dp left (converted
        // to pixels) and not shifted vertically.
        window.showAtAnchorView(view, 2, 4, -ScreenUtil.dp2px(context, 13f), 0);
    }

    private void onUpdatePersonalInfoClick(SmartPopupWindow window, View view) {
        // The UPDATE_PERSONAL_INFO pattern is filled in with the current user id from
        // UserInfoManager, and the window is dismissed after navigating.
        NavigationUtil.navigate(activity, String.format(ShareUrls.PeopleCenter.UPDATE_PERSONAL_INFO, UserInfoManager.getInstance().getUserId()));
        window.dismiss();
    }

    /**
     * Row data whose only field is the title; an empty title hides the row's title area.
     */
    public static class QATitleItem{
        public String title;

    }
}
