package com.galdalix.expert.im.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.im.util.AudioPlayer;
import com.google.gson.Gson;

import listener.MessageLongPressListener;

/**
 * One row of the chat list: the time label, the sender's name, the message drawn by the view of its
 * content type (text, voice, file or image, video, case, article, card, system notice) and its
 * sending state. Own messages stand on the right; a failed one is resent by a tap on its state.
 */
public class ChatView extends LinearLayout {
    private final TextView timeView;
    private final TextView nameView;
    private final FrameLayout contentLayout;
    private final TextView statusView;
    private final LinearLayout bubbleLayout;
    private MessageLongPressListener mMessageLongPressListener;
    private ChatMessageInfoBean message;

    public ChatView(@NonNull Context context) {
        this(context, null);
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setOrientation(VERTICAL);
        nameView = new TextView(context);
        bubbleLayout.addView(nameView);
        contentLayout = new FrameLayout(context);
        bubbleLayout.addView(contentLayout);
        statusView = new TextView(context);
        bubbleLayout.addView(statusView);
        addView(bubbleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout.setOnClickListener(v -> {
            if (mMessageLongPressListener != null && message != null) {
                mMessageLongPressListener.onClick(message);
            }
        });
        contentLayout.setOnLongClickListener(v -> {
            if (mMessageLongPressListener != null && message != null) {
                mMessageLongPressListener.onLongPress(message);
            }
            return true;
        });
        statusView.setOnClickListener(v -> {
            if (mMessageLongPressListener != null && message != null && "StateFailed".equals(message.status)) {
                mMessageLongPressListener.onResend(message);
            }
        });
    }

    public void setmMessageLongPressListener(MessageLongPressListener listener) {
        this.mMessageLongPressListener = listener;
    }

    public void bind(ChatMessageInfoBean msg, Context context, RecyclerView recyclerView, AudioPlayer chatHelper,
                     Activity activity, boolean canOperate) {
        this.message = msg;
        contentLayout.removeAllViews();
        timeView.setText(msg.showTimeData);
        timeView.setVisibility(TextUtils.isEmpty(msg.showTimeData) ? GONE : VISIBLE);
        boolean isSelf = !TextUtils.isEmpty(msg.fromUserId) && msg.fromUserId.equals(UserInfoManager.getInstance().getUserId());
        bubbleLayout.setGravity(isSelf ? Gravity.END : Gravity.START);
        nameView.setText(msg.nickName);
        String type = msg.contentType == null ? "" : msg.contentType;
        boolean system = "SYSTEM".equals(type);
        nameView.setVisibility(system || isSelf ? GONE : VISIBLE);
        statusView.setText("StateSending".equals(msg.status) ? "…" : "StateFailed".equals(msg.status) ? "!" : "");
        switch (type) {
            case "SYSTEM": {
                TextView tip = new TextView(getContext());
                tip.setText(msg.content);
                contentLayout.addView(tip);
                bubbleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            break;
            case "VOICE": {
                ChatMessageInfoBean.Voice voice = new Gson().fromJson(msg.content, ChatMessageInfoBean.Voice.class);
                TextView voiceView = new TextView(getContext());
                voiceView.setText(Math.round(voice.duration) + "″");
                voiceView.setOnClickListener(v -> {
                    if (chatHelper != null) {
                        chatHelper.play(msg, voice.url);
                    }
                });
                contentLayout.addView(voiceView);
            }
            break;
            case "IMAGE":
            case "FILE": {
                ChatFileView fileView = new ChatFileView(getContext());
                fileView.bind(msg, false);
                contentLayout.addView(fileView);
            }
            break;
            case "VIDEO": {
                ChatVideoView videoView = new ChatVideoView(getContext());
                videoView.bindVideo(msg, isSelf);
                contentLayout.addView(videoView);
            }
            break;
            case "CASE": {
                ChatCaseView caseView = new ChatCaseView(getContext());
                caseView.bind(msg, false);
                contentLayout.addView(caseView);
            }
            break;
            case "ARTICLE":
            case "NEWS":
            case "POPULAR": {
                ChatArticleView articleView = new ChatArticleView(getContext());
                articleView.bind(msg, false);
                contentLayout.addView(articleView);
            }
            break;
            case "TEXT":
            case "": {
                ChatTextView textView = new ChatTextView(getContext());
                textView.bindText(msg.content, false, isSelf);
                contentLayout.addView(textView);
            }
            break;
            default: {
                ChatCardView cardView = new ChatCardView(getContext());
                cardView.bind(msg, false);
                contentLayout.addView(cardView);
            }
            break;
        }
    }
}
