package com.galbetra.assistant.model;

import java.util.List;

/**
 * A banner floor's config: its slides, each an image and the link it opens.
 */
public class AIAssistantBannerConfigModel {
    public List<Item> list;

    public static class Item {
        public String imgUrl;
        public String linkUrl;
    }
}
