package com.galdalix.expert.json;

// SKELETON-OLD
public class CasesList {
    public static class CaseDetail {
    }

    public static class Diaries {
    }
}
