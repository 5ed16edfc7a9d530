/*
 * Renders an article chat message as a card: bind parses the message's JSON content into an
 * Article, fills the title and summary, and sets a click that opens the article page. The layout
 * is inflated once in the constructor, and its views are kept in ArticleHolder for reuse across
 * binds.
 */
package com.galdalix.expert.im.view.widget;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.TextViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;

/**
 * 知识干货
 */
public class ChatArticleView extends FrameLayout {
    private ArticleHolder holder;

    public ChatArticleView(@NonNull Context context) {
        this(context, null);
    }

    public ChatArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Builds the link by formatting ShareUrls.Article.url with productId and opens it through
     * LoginNavigator; with no productId the tap does nothing.
     */
    private void onArticleClick(ChatMessageInfoBean.Article articleBean, View view) {
        if (!TextUtils.isEmpty(articleBean.productId)) {
            String link = String.format(ShareUrls.Article.url, articleBean.productId);
            LoginNavigator.openUrl(getContext(), link);
        }
    }

    public void bind(ChatMessageInfoBean mChatMessageInfoBean, boolean isOldMessage) {
        // The holder is set by inflateLayout in every constructor path; this guard returns early
        // if it is missing.
        if (holder == null) {
            return;
        }
        // Null or empty content skips binding and leaves the views as an earlier bind set them.
        if (mChatMessageInfoBean != null && !TextUtils.isEmpty(mChatMessageInfoBean.content)) {
            ChatMessageInfoBean.Article articleBean = new Gson().fromJson(mChatMessageInfoBean.content, new TypeToken<ChatMessageInfoBean.Article>() {
            }.getType());
            // Each text view is shown or hidden explicitly, so a reused view never keeps an
            // earlier message's visibility.
            if (!TextUtils.isEmpty(articleBean.title)) {
                holder.titleView.setVisibility(VISIBLE);
                TextViewUtils.setText(holder.titleView, articleBean.title);
            } else {
                holder.titleView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(articleBean.summary)) {
                holder.summaryView.setVisibility(VISIBLE);
                TextViewUtils.setText(holder.summaryView, articleBean.summary);
            } else {
                holder.summaryView.setVisibility(GONE);
            }
            // The listener is replaced on each bind and captures this message's parsed article.
            holder.container.setOnClickListener(v -> onArticleClick(articleBean, v));
        }
    }

    /**
     * Inflates into this view itself, so the layout becomes its child.
     */
    public void inflateLayout() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_article, this);
        holder = new ArticleHolder(v);
    }

    class ArticleHolder {
        TextView titleView;
        TextView summaryView;
        LinearLayout container;

        ArticleHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_article_title);
            summaryView = itemView.findViewById(R.id.tv_article_summary);
            container = itemView.findViewById(R.id.ll_article);
        }
    }
}
