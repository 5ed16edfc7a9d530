package com.common.base.event;

/**
 * Carries a search keyword, set once by the constructor and read through getKeyword.
 */
public class SearchKeywordChangeEvent {
    public String keyword;

    public SearchKeywordChangeEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
