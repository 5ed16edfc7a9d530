/*
 * Builds a chat row in code: a vertical stack of the time label and a bubble that holds the name,
 * a content frame and a status mark. bind runs for every message and refills the frame with a new
 * view chosen by contentType, so content views are never carried from one message to the next.
 * Taps on the content go to the MessageLongPressListener, long presses also open the action
 * dialog, and a tap on a failed message's status posts a ReSendMessageEvent on the EventBus.
 */
package com.galdalix.expert.im.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.event.im.ReSendMessageEvent;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.im.R;
import com.galdalix.expert.im.util.AudioPlayer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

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
    /**
     * May be null; until it is set, taps and long presses on the content do nothing.
     */
    private MessageLongPressListener mMessageLongPressListener;
    /**
     * The message passed to the latest bind call; the click handlers set up once in the
     * constructor read it at tap time.
     */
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
        bubbleLayout.addView(contentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusView = new TextView(context);
        bubbleLayout.addView(statusView);
        addView(bubbleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Handlers are attached once and read the fields when tapped, so a reused row acts on
        // whatever message bind last gave it.
        contentLayout.setOnClickListener(v -> {
            if (mMessageLongPressListener != null && message != null) {
                mMessageLongPressListener.onClick(message);
            }
        });
        contentLayout.setOnLongClickListener(v -> {
            if (mMessageLongPressListener != null && message != null) {
                mMessageLongPressListener.onLongPress(message);
                showActions(message);
            }
            // Returns true even with no listener, so a long press is always consumed and never
            // falls through as a click.
            return true;
        });
        statusView.setOnClickListener(v -> {
            // Only a message whose status is StateSendFail is resent; a tap on the sending mark
            // does nothing.
            if (message != null && "StateSendFail".equals(message.status)) {
                ReSendMessageEvent event = new ReSendMessageEvent();
                event.infoBean = message;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The long-press menu: copy for text, decode for an image's QR code, forward, delete, and recall
     * for one's own message.
     */
    private void showActions(ChatMessageInfoBean msg) {
        // The names and actions lists are filled in step, so the index the dialog reports picks
        // the matching action. For one's own text message the menu is copy, forward, delete,
        // recall; for someone else's image it is decode, forward, delete.
        List<String> names = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // Captured when the menu opens, so the choice goes to the listener that was set at
        // long-press time.
        MessageLongPressListener listener = mMessageLongPressListener;
        if ("TEXT".equals(msg.contentType)) {
            names.add(getContext().getString(R.string.im_copy));
            actions.add(() -> listener.onCopy(msg));
        }
        if ("IMAGE".equals(msg.contentType)) {
            names.add(getContext().getString(R.string.im_decode_qr));
            actions.add(() -> listener.onDecodeQr(msg));
        }
        names.add(getContext().getString(R.string.im_forward));
        actions.add(() -> listener.onForward(msg));
        names.add(getContext().getString(R.string.im_delete));
        actions.add(() -> listener.onDelete(msg));
        if (isSelf(msg)) {
            names.add(getContext().getString(R.string.im_recall));
            actions.add(() -> listener.onRecall(msg));
        }
        new AlertDialog.Builder(getContext())
                .setItems(names.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    private static boolean isSelf(ChatMessageInfoBean msg) {
        // A missing or empty sender id counts as someone else's, so the message stands on the left
        // and offers no recall.
        return !TextUtils.isEmpty(msg.fromUserId) && msg.fromUserId.equals(UserInfoManager.getInstance().getUserId());
    }

    public void setmMessageLongPressListener(MessageLongPressListener listener) {
        this.mMessageLongPressListener = listener;
    }

    /**
     * Every part of the row is reset on each call, so a row reused for another message keeps
     * nothing from the previous one.
     */
    public void bind(ChatMessageInfoBean msg, Context context, RecyclerView recyclerView, AudioPlayer chatHelper,
                     Activity activity, boolean canOperate) {
        this.message = msg;
        contentLayout.removeAllViews();
        timeView.setText(msg.showTimeData);
        timeView.setVisibility(TextUtils.isEmpty(msg.showTimeData) ? GONE : VISIBLE);
        boolean isSelf = isSelf(msg);
        // Own messages align to the end and others to the start; a SYSTEM message is moved to the
        // centre in the switch below.
        bubbleLayout.setGravity(isSelf ? Gravity.END : Gravity.START);
        nameView.setText(msg.nickName);
        // A null contentType becomes the empty string, which the switch draws as plain text.
        String type = msg.contentType == null ? "" : msg.contentType;
        boolean system = "SYSTEM".equals(type);
        nameView.setVisibility(system || isSelf ? GONE : VISIBLE);
        // StateSending shows an ellipsis, StateSendFail an exclamation mark, and any other status
        // hides the status view.
        String statusMark = "StateSending".equals(msg.status) ? "…" : "StateSendFail".equals(msg.status) ? "!" : "";
        statusView.setText(statusMark);
        statusView.setVisibility(statusMark.isEmpty() ? GONE : VISIBLE);
        switch (type) {
            case "SYSTEM": {
                TextView tip = new TextView(getContext());
                tip.setText(msg.content);
                contentLayout.addView(tip);
                bubbleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            break;
            case "VOICE": {
                // A voice message's content is JSON that holds the duration and the audio URL.
                ChatMessageInfoBean.Voice voice = new Gson().fromJson(msg.content, ChatMessageInfoBean.Voice.class);
                TextView voiceView = new TextView(getContext());
                // The duration is rounded to the nearest whole number and followed by a double
                // prime, so 3.6 shows as 4″.
                voiceView.setText(Math.round(voice.duration) + "″");
                voiceView.setOnClickListener(v -> {
                    // With no AudioPlayer passed in, tapping a voice message does nothing.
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
            // Any contentType not matched above, including unknown ones, is drawn as a card.
            default: {
                ChatCardView cardView = new ChatCardView(getContext());
                cardView.bind(msg, false);
                contentLayout.addView(cardView);
            }
            break;
        }
    }
}
