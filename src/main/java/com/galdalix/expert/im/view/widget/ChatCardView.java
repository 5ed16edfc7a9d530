/*
 * Renders a business-card chat message: bind parses the JSON content into a Card, fills the name,
 * the summary and an optional image, and sets a click that follows the card's native link or web
 * address. The views are inflated once in the constructor and held in CardHolder.
 */
package com.galdalix.expert.im.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.RoundAngleImageView;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;

/**
 * 专属名片
 */
public class ChatCardView extends FrameLayout {

    private CardHolder holder;

    public ChatCardView(@NonNull Context context) {
        this(context, null);
    }

    public ChatCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void onCardClick(ChatMessageInfoBean.Card cardBean, View view) {
        // Passes the native link and the web address built from h5Url together to
        // DeepLinkUtil.handleDeepLinkOrUrl.
        DeepLinkUtil.handleDeepLinkOrUrl(getContext(), cardBean.nativeUrl, UrlUtils.buildH5Url(cardBean.h5Url));
    }

    public void bind(ChatMessageInfoBean mChatMessageInfoBean, boolean isOldMessage) {
        // The holder is set by inflateLayout in every constructor path; the guard returns early
        // without it.
        if (holder == null) {
            return;
        }
        if (mChatMessageInfoBean != null && !TextUtils.isEmpty(mChatMessageInfoBean.content)) {
            // Parsing and binding share one try, so malformed JSON or a failure while filling
            // views is only logged, and the views keep their earlier content and click.
            try {
                ChatMessageInfoBean.Card cardBean = new Gson().fromJson(mChatMessageInfoBean.content, new TypeToken<ChatMessageInfoBean.Card>() {
                }.getType());
                TextViewUtils.setText(holder.titleView, cardBean.name);
                // The summary goes through setTextOrGone, while the name is always set.
                TextViewUtils.setTextOrGone(holder.summaryView, cardBean.summary);
                // The image is hidden when no imgUrl is given and made visible otherwise, so a
                // reused view does not keep an earlier picture.
                if (TextUtils.isEmpty(cardBean.imgUrl)) {
                    holder.imageView.setVisibility(GONE);
                } else {
                    holder.imageView.setVisibility(VISIBLE);
                    ImageLoader.loadImageSafely(getContext(), cardBean.imgUrl, holder.imageView);
                }
                // The listener is replaced on each bind with one bound to this card.
                holder.container.setOnClickListener(v -> onCardClick(cardBean, v));
            } catch (Exception e) {
                LogUtils.d("APP_DEBUG", "JSON 格式错误");
            }
        }
    }

    public void inflateLayout() {
        // Inflates into this view itself, so the layout becomes its child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_card, this);
        holder = new CardHolder(v);
    }

    class CardHolder {
        TextView titleView;
        TextView summaryView;
        RoundAngleImageView imageView;
        ConstraintLayout container;

        CardHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_card_name);
            summaryView = itemView.findViewById(R.id.tv_card_summary);
            imageView = itemView.findViewById(R.id.iv_card_right);
            container = itemView.findViewById(R.id.cs_card);
        }
    }
}
