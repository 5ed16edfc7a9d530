package listener;

/**
 * AI 对话中每条消息的操作，交给消息视图
 */
public interface ChatActionListener {
}
