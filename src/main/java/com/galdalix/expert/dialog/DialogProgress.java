package com.galdalix.expert.dialog;

// SKELETON-OLD
public class DialogProgress {
}
