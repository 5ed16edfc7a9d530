package com.lorvario.medicalscience.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Reads a video's first frame and length, from a local path or a URL.
 */
public class VideoUtil {

    private static MediaMetadataRetriever open(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            retriever.setDataSource(path, new HashMap<>());
        } else {
            retriever.setDataSource(path);
        }
        return retriever;
    }

    /**
     * The first frame, or null when the video can't be read.
     */
    public static Bitmap getFrameBitmap(String path) {
        if (path == null) {
            return null;
        }
        try {
            MediaMetadataRetriever retriever = open(path);
            try {
                return retriever.getFrameAtTime(0);
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The length in milliseconds, 0 when the video can't be read.
     */
    public static long getDuration(String path) {
        if (path == null) {
            return 0;
        }
        try {
            MediaMetadataRetriever retriever = open(path);
            try {
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return duration == null ? 0 : Long.parseLong(duration);
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
