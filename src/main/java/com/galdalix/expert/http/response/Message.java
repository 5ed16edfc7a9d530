package com.galdalix.expert.http.response;

// SKELETON-OLD
public class Message {
}
