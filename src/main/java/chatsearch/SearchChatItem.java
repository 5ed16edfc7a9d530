/*
 * Mutable public fields; avatars starts as an empty list and userType may stay null.
 */
package chatsearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天搜索的一条结果：会话名、命中的内容、头像（群为多个）与对方的用户类型
 */
public class SearchChatItem {
    public String name;
    public String includeText;
    public List<String> avatars = new ArrayList<>();
    public Integer userType;
}
