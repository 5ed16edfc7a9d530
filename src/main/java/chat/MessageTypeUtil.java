/*
 * Matches the content type by exact, case-sensitive equals; null, unknown or lower-case names all
 * fall through to the text code. The constant is the receiver, so null never throws.
 */
package chat;

/**
 * 消息内容类型与会话中消息类型编码的对应：文本 10、语音 20、图片 30、视频 40、文件 50、直播 80
 */
public class MessageTypeUtil {

    public static int toMsgType(String contentType) {
        if ("VOICE".equals(contentType)) {
            return 20;
        } else if ("IMAGE".equals(contentType)) {
            return 30;
        } else if ("VIDEO".equals(contentType)) {
            return 40;
        } else if ("FILE".equals(contentType)) {
            return 50;
        } else if ("LIVE_VIDEO".equals(contentType)) {
            return 80;
        }
        return 10;
    }
}
