/*
 * Shows the whole announcement list as one list row: the adapter reports one item when data exists
 * and none otherwise. Binding fills a single container with one MessageView per bean. Every
 * entry's click opens the same announcement page through the router, whichever entry was tapped.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.RouterUtil;
import com.common.base.model.im.AnnouncementNoticeBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.widget.MessageView;
import com.galbetra.android.lib.util.ListUtil;
import com.galdalix.expert.im.R;

import java.util.List;

import app.common.constants.ShareUrls;

/**
 * 消息-系统公告
 *
 */
public class MsgAnnounceAdapter extends BaseDelegateAdapter<AnnouncementNoticeBean> {


    /**
     * Used both to create each MessageView and to open the announcement route.
     */
    Context context;

    public MsgAnnounceAdapter(Context context, List<AnnouncementNoticeBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_msg_announce;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AnnouncementViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
        // Old entries are removed first, because holders are reused and each bind appends a fresh
        // MessageView per bean.
        viewHolder.groupContainer.removeAllViews();
        if (ListUtil.isEmpty(mList)) {
            return;
        }
        //动态填充布局
        for (int i = 0; i < mList.size(); i++) {
            AnnouncementNoticeBean itemData = mList.get(i);
            //系统公告
            MessageView presentView = new MessageView(context);
            // The third argument is true for every entry but the last; with three beans it is
            // true, true, false.
            presentView.setData(itemData,
                    () -> {
                        onAnnouncementClick();
                    },
                    i != mList.size() - 1
            );
            viewHolder.groupContainer.addView(presentView);
        }
    }

    class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        LinearLayout groupContainer;

        AnnouncementViewHolder(View v) {
            super(v);
            groupContainer = v.findViewById(R.id.ll_announcement_group);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The single row always reports type 16.
        return 16;
    }

    @Override
    public int getItemCount() {
        // Zero rows when there is no data, so nothing is drawn; otherwise exactly one row holding
        // all entries.
        return !ListUtil.isEmpty(mList) ? 1 : 0;
    }

    /**
     * 系统公告
     */
    private void onAnnouncementClick() {
        // 跳转系统公告
        RouterUtil.open(context, ShareUrls.MessageUrls.ANNOUNCEMENT);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
