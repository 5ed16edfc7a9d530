package com.galdalix.expert.adapter;

// SKELETON-OLD
public class LocationCityAdapter {
}
