/*
 * Static helpers for video files and display text. getDuration and getFrameBitmap each open their
 * own MediaMetadataRetriever, read one value and release it in finally. Read failures are
 * swallowed, so callers get 0 or null instead of an exception. getFileName and formatDuration are
 * pure string helpers, and formatDuration takes the millisecond value that getDuration returns.
 */
package com.lorvario.medicalscience.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.common.base.init.AppConfigStore;
import com.lorvario.medicalscience.R;

import java.io.IOException;
import java.util.HashMap;

public class MediaUtils {
    /**
     * 通过视频源获取时长
     */
    public static long getDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            // Any failure here lands in the empty catch: a bad path, an unreadable source or a
            // non-numeric duration. The method then returns 0; otherwise it returns milliseconds.
            retriever.setDataSource(videoPath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(value)) {
                duration = Long.parseLong(value);
            }
        } catch (Exception e) {

        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 通过视频源截取一帧图像
     */
    public static Bitmap getFrameBitmap(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            // If the one-argument source fails, a second attempt passes an empty header map; if
            // that also fails, the result stays null.
            try {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
                bitmap = retriever.getFrameAtTime();
            } catch (Exception ex) {

            }
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static String getFileName(String url) {
        String name = "未知";
        if (!TextUtils.isEmpty(url)) {
            // Keeps only the text after the last slash, so "a/b/c.mp4" gives "c.mp4". With no
            // slash, lastIndexOf returns -1 and +1 makes 0, so the whole string comes back; a
            // trailing slash gives "".
            name = url.substring(url.lastIndexOf("/") + 1);
        }

        return name;
    }

    public static String formatDuration(long duration) {
        // Example: 3725000 ms becomes 3725 s, so day 0, hour 1, minute 2, second 5; the day is
        // left out and the text reads 1 hour 2 minute 5 second units. Any input under one second
        // gives an empty string.
        duration /= 1000;
        long day = duration / (24 * 60 * 60);
        long hour = duration % (24 * 60 * 60) / (60 * 60);
        long minute = duration % (60 * 60) / 60;
        long second = duration % 60;
        StringBuffer value = new StringBuffer(10);
        if (day > 0) {
            value.append(day);
            value.append(AppConfigStore.getInstance().getResString(R.string.common_day));
        }
        if (hour > 0) {
            value.append(hour);
            value.append(AppConfigStore.getInstance().getResString(R.string.common_hour));
        }
        if (minute > 0) {
            value.append(minute);
            value.append(AppConfigStore.getInstance().getResString(R.string.common_minute));
        }
        if (second > 0) {
            value.append(second);
            value.append(AppConfigStore.getInstance().getResString(R.string.common_second));
        }

        return value.toString();
    }
}
