package me.nereo.multi_image_selector.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.router.AppRouterImpl;

/**
 * Opens the image pager on a list of image urls or paths.
 */
public class ImagePreviewUtils {

    public static void preview(Context context, List<String> images, int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        new AppRouterImpl().openImagePreview(context, new ArrayList<>(images), position);
    }
}
