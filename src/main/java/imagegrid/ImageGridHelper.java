/*
 * Fills a horizontal row with square thumbnails for the first four urls, clearing earlier ones
 * first; any extra urls are dropped.
 */
package imagegrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.peoplecenter.R;

import java.util.List;

/**
 * 一行图片缩略图，最多 4 张，边长为屏宽减 70dp 后的四分之一
 */
public class ImageGridHelper {
    private static final int MAX_COUNT = 4;

    public void showImages(Context context, LinearLayout imageGroup, List<String> urls) {
        imageGroup.removeAllViews();
        // Example: a 1080 px screen at density 3 makes 70dp = 210 px, so each side is (1080 - 210)
        // / 4 = 217 px with integer division.
        int imageSize = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 70.0F)) / MAX_COUNT;
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.people_center_layout_feedback_image, null);
            ImageView imageView = view.findViewById(R.id.iv);
            // Inflated without a parent, so only the image's own params exist; the cast holds only
            // while the image's parent in that layout is a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            imageView.setLayoutParams(layoutParams);
            ImageLoader.loadImageWithEmptyPlaceholder(context, urls.get(i), imageView);
            imageGroup.addView(view);
        }
    }
}
