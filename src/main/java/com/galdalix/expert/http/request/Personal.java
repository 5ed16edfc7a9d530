package com.galdalix.expert.http.request;

// SKELETON-OLD
public class Personal {
}
