/*
 * Shows the whole notification list as one list row that appears only when there is data. Each
 * bind clears a container and adds one MessageView per bean. Unlike the announcement adapter, each
 * entry's click passes that bean's name and messageType to ImNavigator.openNotice.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.im.AnnouncementNoticeBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.widget.MessageView;
import com.galbetra.android.lib.util.ListUtil;
import com.galdalix.expert.im.R;

import java.util.List;

import navigator.ImNavigator;

/**
 * 消息-系统通知
 *
 */
public class MsgNotificationAdapter extends BaseDelegateAdapter<AnnouncementNoticeBean> {


    /**
     * Used to build each MessageView and as the context for opening a notice.
     */
    Context context;

    public MsgNotificationAdapter(Context context, List<AnnouncementNoticeBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_msg_notification;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new NotificationViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        // Clearing first keeps a reused holder from piling up entries across binds.
        viewHolder.groupContainer.removeAllViews();
        if (ListUtil.isEmpty(mList)) {
            return;
        }
        //动态填充布局
        for (int i = 0; i < mList.size(); i++) {
            AnnouncementNoticeBean itemData = mList.get(i);

            MessageView presentView = new MessageView(context);
            // The last flag is false only for the final bean; with two beans, the first gets true
            // and the second false.
            presentView.setData(itemData,
                    () -> {
                        // The lambda captures this iteration's itemData, so each entry opens its
                        // own notice, not the last one in the list.
                        onNotificationClick(itemData);
                    },
                    i != mList.size() - 1
            );
            viewHolder.groupContainer.addView(presentView);

        }
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout groupContainer;

        NotificationViewHolder(View v) {
            super(v);
            // Looks up the same container ID as the announcement holder, inside this adapter's own
            // layout.
            groupContainer = v.findViewById(R.id.ll_announcement_group);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The single row always reports type 17.
        return 17;
    }

    @Override
    public int getItemCount() {
        // Zero rows for an empty or missing list, otherwise one row holding every notification.
        return !ListUtil.isEmpty(mList) ? 1 : 0;
    }


    /**
     * 系统通知
     */
    private void onNotificationClick(AnnouncementNoticeBean bean) {
        ImNavigator.getInstance().openNotice(context, bean.name, bean.messageType);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
