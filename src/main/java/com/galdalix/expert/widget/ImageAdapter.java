package com.galdalix.expert.widget;

// SKELETON-OLD
public class ImageAdapter {
}
