package com.galdalix.expert.utils;

// SKELETON-OLD
public class KeyboardUtil {
}
