package com.galbetra.assistant.model;

import java.util.List;

/**
 * An image-and-text shortcut floor's config: a title and its shortcuts, each an icon, a name and
 * the link it opens.
 */
public class AIAssistantImgNavConfigModel {
    public String title;
    public List<Item> list;

    public static class Item {
        public String imgUrl;
        public String title;
        public String linkUrl;
    }
}
