/*
 * Plain RecyclerView adapter for the templates of one page. Each item shows a template's name and
 * an icon loaded from its drawable resource id, and tapping it runs the template's function when
 * one is set. A null or empty list produces no items.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.im.ChatTemplateBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.im.R;

import java.util.List;

public class ChatTemplatePageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChatTemplateBean> beans;

    public ChatTemplatePageAdapter(Context context, List<ChatTemplateBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(beans) ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatTemplatePageViewHolder viewHolder = (ChatTemplatePageViewHolder) holder;
        ChatTemplateBean templateBean = beans.get(position);
        // A null entry still takes a position but is left unbound, so its row keeps whatever text,
        // icon and click listener the recycled view last had.
        if (templateBean != null) {
            TextViewUtils.setText(viewHolder.nameView, templateBean.name);
            ImageLoader.loadImageFromResId(context, templateBean.drawable, viewHolder.iconView);
            viewHolder.itemView.setOnClickListener(view -> onTemplateClick(templateBean, view));
        }
    }

    /**
     * Static because it depends only on the tapped bean. A template without a function ignores the
     * tap.
     */
    private static void onTemplateClick(ChatTemplateBean templateBean, View view) {
        if (templateBean.function != null) {
            templateBean.function.call();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_chat_template_page, parent, false);
        return new ChatTemplatePageViewHolder(view);
    }

    /**
     * Caches the icon and name views of one template item.
     */
    class ChatTemplatePageViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        ChatTemplatePageViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_template_icon);
            nameView = (TextView) view.findViewById(R.id.tv_template_name);
        }
    }
}
