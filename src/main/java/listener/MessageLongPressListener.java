/*
 * Every callback has an empty default body, so an implementer overrides only the actions its
 * screen supports; each callback receives the message the action was taken on.
 */
package listener;

import com.common.base.model.im.ChatMessageInfoBean;

/**
 * 聊天消息的长按、点击、重发与撤回，及长按菜单的识别二维码、转发、复制、删除；每项默认不做事
 */
public interface MessageLongPressListener {
    default void onLongPress(ChatMessageInfoBean message) {
    }

    default void onClick(ChatMessageInfoBean message) {
    }

    default void onResend(ChatMessageInfoBean message) {
    }

    default void onRecall(ChatMessageInfoBean message) {
    }

    default void onDecodeQr(ChatMessageInfoBean message) {
    }

    default void onForward(ChatMessageInfoBean message) {
    }

    default void onCopy(ChatMessageInfoBean message) {
    }

    default void onDelete(ChatMessageInfoBean message) {
    }
}
