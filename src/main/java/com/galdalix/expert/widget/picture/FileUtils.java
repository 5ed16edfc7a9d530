package com.galdalix.expert.widget.picture;

// SKELETON-OLD
public class FileUtils {
}
