package com.galdalix.expert.javabean;

// SKELETON-OLD
public class WithCardDetail {
}
