package com.galdalix.expert.widget.photoview;

// SKELETON-OLD
public class ImagePagerActivity {
}
