/*
 * Renders a clinical-case chat message: bind parses the JSON content into a Case, shows the
 * disease name and case summary, and sets a click that opens the case page by productId. Its views
 * are inflated once in the constructor and kept in CaseHolder.
 */
package com.galdalix.expert.im.view.widget;

import app.common.constants.ShareUrls;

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

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.TextViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;

/**
 * 临床病例
 */
public class ChatCaseView extends FrameLayout {

    private CaseHolder holder;

    public ChatCaseView(@NonNull Context context) {
        this(context, null);
    }

    public ChatCaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatCaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Formats ShareUrls.Case.url with productId and opens it through LoginNavigator; with no
     * productId the tap is ignored.
     */
    private void onCaseClick(ChatMessageInfoBean.Case caseBean, View view) {
        if (!TextUtils.isEmpty(caseBean.productId)) {
            String link = String.format(ShareUrls.Case.url, caseBean.productId);
            LoginNavigator.openUrl(getContext(), link);
        }
    }

    public void bind(ChatMessageInfoBean mChatMessageInfoBean, boolean isOldMessage) {
        // The holder is set by inflateLayout in every constructor path; the guard returns early
        // without it.
        if (holder == null) {
            return;
        }
        // Null or empty content skips binding and leaves earlier content in place.
        if (mChatMessageInfoBean != null && !TextUtils.isEmpty(mChatMessageInfoBean.content)) {
            ChatMessageInfoBean.Case caseBean = new Gson().fromJson(mChatMessageInfoBean.content,
                    new TypeToken<ChatMessageInfoBean.Case>() {
                    }.getType());
            // The disease name serves as the title; each field hides its view when empty and shows
            // it again otherwise, so reused views stay consistent.
            if (!TextUtils.isEmpty(caseBean.diseaseName)) {
                holder.titleView.setVisibility(VISIBLE);
                TextViewUtils.setText(holder.titleView, caseBean.diseaseName);
            } else {
                holder.titleView.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(caseBean.caseSummary)) {
                holder.summaryView.setVisibility(VISIBLE);
                TextViewUtils.setText(holder.summaryView, caseBean.caseSummary);
            } else {
                holder.summaryView.setVisibility(GONE);
            }
            // The listener is replaced on each bind and captures this message's parsed case.
            holder.container.setOnClickListener(v -> onCaseClick(caseBean, v));
        }
    }

    public void inflateLayout() {
        // Inflates into this view itself, so the layout becomes its child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_case, this);
        holder = new CaseHolder(v);
    }

    class CaseHolder {
        TextView titleView;
        TextView summaryView;
        ConstraintLayout container;

        CaseHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_case_title);
            summaryView = itemView.findViewById(R.id.tv_case_summary);
            container = itemView.findViewById(R.id.cs_case);
        }
    }
}
