package com.galdalix.frame.widget.view;

// SKELETON-OLD
public class XWebView {
}
