package com.galdalix.expert.activity;

// SKELETON-OLD
public class ActSkyHos {
}
