package listener;

import com.common.base.model.im.ChatMessageInfoBean;

/**
 * 聊天消息的长按、点击、重发与撤回
 */
public interface MessageLongPressListener {
    void onLongPress(ChatMessageInfoBean message);

    void onClick(ChatMessageInfoBean message);

    void onResend(ChatMessageInfoBean message);

    void onRecall(ChatMessageInfoBean message);
}
