package com.galbetra.android.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names from urls and data, MD5 digests, and a trimmed form of text for comparing.
 */
public class PathUtils {

    public static String getFileName(String url) {
        return FileNameUtils.getName(url);
    }

    /** The text trimmed, "" for null, so that two forms of the same text compare equal. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /** A file name made from the data: its MD5 in hex. */
    public static String toFileName(String data) {
        MessageDigest md = md5();
        md.update(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
        return hex(md.digest());
    }

    /** The MD5 of the file in hex, or "" when it can't be read. */
    public static String getFileMd5(File file) {
        MessageDigest md = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (IOException e) {
            return "";
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
