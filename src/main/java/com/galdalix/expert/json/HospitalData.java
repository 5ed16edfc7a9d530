package com.galdalix.expert.json;

// SKELETON-OLD
public class HospitalData {
}
