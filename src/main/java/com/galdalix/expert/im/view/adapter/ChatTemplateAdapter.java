/*
 * Shows groups of chat templates, one row per group. Each row is a ChatTemplatePageView bound to
 * the group's template list and a width derived from the screen. A null or empty data list gives
 * zero rows.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.im.ChatTemplateGroupBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.im.R;
import com.galdalix.expert.im.view.widget.ChatTemplatePageView;

import java.util.List;

public class ChatTemplateAdapter extends BaseDelegateAdapter<ChatTemplateGroupBean> {

    public ChatTemplateAdapter(Context context, List<ChatTemplateGroupBean> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // Guards against null data, where calling size() would throw.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_chat_template;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ChatTemplateViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ChatTemplateViewHolder viewHolder = (ChatTemplateViewHolder) holder;
        ChatTemplateGroupBean templateGroupBean = data.get(position);
        // Screen width minus a 10dp margin on each side. On a 1080px-wide screen at density 3, for
        // example, 10dp is 30px, so the width is 1080 - 60 = 1020px.
        int itemWidth = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 10.0F) * 2);
        viewHolder.pageView.bind(templateGroupBean.templateBeans, itemWidth);
    }

    @Override
    public int getItemViewType(int position) {
        // Every template row has the constant view type 16.
        return 16;
    }

    class ChatTemplateViewHolder extends RecyclerView.ViewHolder {
        ChatTemplatePageView pageView;

        ChatTemplateViewHolder(View view) {
            super(view);
            pageView = (ChatTemplatePageView) view.findViewById(R.id.page_view);
        }
    }

}
