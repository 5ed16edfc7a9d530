package com.galdalix.expert.fragment;

// SKELETON-OLD
public class FragColumExpert {
}
