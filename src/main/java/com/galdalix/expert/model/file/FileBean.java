package com.galdalix.expert.model.file;

// SKELETON-OLD
public class FileBean {
}
