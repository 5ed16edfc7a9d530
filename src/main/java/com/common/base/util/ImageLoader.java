/*
 * Static helpers wrap Glide, and each builds one image request into an ImageView, a View
 * background or a caller-supplied Bitmap target. Most helpers first map the caller's path through
 * UrlUtils, either getImageUrl with a suffix or getFullUrl. They then add a placeholder, an
 * optional circle or corner transform, a cross-fade and DefaultRequestListener. On failure, that
 * listener passes the failed model's path to logImageError. The short entry points near the end
 * (load, display, loadImage, loadResource and the rest) mostly forward to these helpers, so
 * behaviour changes belong in the helpers they call.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.base.R;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.view.widget.transformation.CircleTransform;
import com.common.base.view.widget.transformation.CornersTransform;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide 图片加载工具类
 */
public class ImageLoader {

    /**
     * This is passed as getImageUrl's second argument when no processing suffix is wanted. The
     * circle and avatar loaders pass OSS_PROCESS_PARAMS in that slot instead.
     */
    private static final String EMPTY_STRING = "";
    public static com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.centerCropTransform();

    // OSS 图片处理参数：缩放、裁剪并转成圆形 png
    private static final String OSS_PROCESS_PARAMS = "?x-oss-process=image/resize,h_240,limit_0,x-oss-process" +
            "=image/crop,h_200,x-oss-process=image/circle,r_100/format,png";

    /**
     * 加载图片到ImageView，带占位图
     */
    public static void loadImageWithDefault(Context context, String url, ImageView imageView, int defaultResId) {
        // Unlike most siblings, this request has no cross-fade transition, so the image replaces
        // the placeholder without fading.
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .listener(new DefaultRequestListener())
                .placeholder(defaultResId)
                .into(imageView);
    }

    public static void loadImageWithSize(Context context, String url, ImageView imageView) {
        // encodeQuality(50) sets the 0–100 compression quality Glide uses when it encodes bitmaps.
        // There is no placeholder here, so the view keeps its previous content until the load
        // finishes.
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .encodeQuality(50))
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int
            placeholderResId) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .placeholder(placeholderResId)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadRoundedCornersImage(Context context, String url, ImageView imageView,
                                               int defaultResId) {
        // This uses the one-argument CornersTransform, whereas loadCornersImageWithRadius and
        // loadCornersImageWithPlaceholder pass an explicit pixel radius.
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .transform(new CornersTransform(context))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadImageWithDefaultRes(Context context, String url, ImageView imageView) {
        // This is a fixed blur radius of 5, with common_doctor as the placeholder.
        loadBlurImage(context, url, imageView, 5, R.drawable.common_doctor);
    }

    /**
     * radius is passed unchanged to BlurTransformation together with a fixed 1. The options are merged in through
     * apply rather than set through the chained calls.
     */
    public static void loadBlurImage(Context context, String url, ImageView imageView,
                                     int radius, @DrawableRes int defaultResId) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .placeholder(defaultResId)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransformation(radius, 1)))
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    /**
     * 加载普通图片，带占位图
     */
    public static void loadImageSimple(Context context, String url, ImageView imageView,
                                       int defaultResId) {
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载图片，带占位图
     */
    public static void loadImageWithCache(Context context, String url, ImageView imageView,
                                          int defaultResId) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载视频指定时间点的帧
     */
    public static void loadImageWithSizeLimit(Context context, String url, ImageView imageView) {
        // Glide's frame() takes a time in microseconds, so 10000000L selects the frame at 10
        // seconds. The url is loaded raw, without any UrlUtils mapping.
        GlideApp.with(context)
                .load(url)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .frame(10000000L))
                .into(imageView);
    }

    /**
     * 从本地文件加载图片（使用 common_doctor 作为占位图）
     */
    public static void loadImageFromFile(Context context, File file, ImageView imageView) {
        // A File model is loaded directly. On failure, DefaultRequestListener logs the file's
        // absolute path rather than its toString.
        GlideApp.with(context)
                .load(file)
                .placeholder(R.drawable.common_doctor)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    /**
     * A video's first frame as its thumbnail.
     */
    public static void loadVideoThumbnail(Context context, String url, ImageView imageView) {
        // frameOf(0) asks for the frame at time 0 µs, which is the first frame, after getFullUrl
        // has mapped the path.
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .apply(com.bumptech.glide.request.RequestOptions.frameOf(0))
                .placeholder(R.drawable.common_ic_empty)
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    /**
     * 加载图片（使用 common_doctor 作为占位图）
     */
    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .placeholder(R.drawable.common_doctor)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /*
       加载圆形资源图片
     */
    public static void loadCircleImageFromRes(Context mContext, int src, ImageView imageView) {
        // The model here is a drawable resource id, so no URL mapping happens; the circle
        // transform is still applied to the resource.
        GlideApp.with(mContext).load(src).transform(new CircleTransform(mContext)).listener(new DefaultRequestListener())
                .placeholder(R.drawable.common_ic_empty).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context mContext, String src, ImageView imageView) {
        // This passes EMPTY_STRING as the suffix, unlike loadCircleImageRes and the avatar
        // helpers, which append the OSS circle parameters.
        GlideApp.with(mContext).load(UrlUtils.getImageUrl(src, EMPTY_STRING, mContext)).transform(new CircleTransform(mContext))
                .listener(new DefaultRequestListener()).placeholder(R.drawable.common_ic_empty).into(imageView);
    }

    public static void loadCircleImageWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .transform(new CircleTransform(context))
                .listener(new DefaultRequestListener())
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * 记录图片加载错误（当前不做处理）
     */
    public static void logImageError(String imagePath) {
    }

    /**
     * 安全加载图片（不抛异常）
     */
    public static void loadImageSafely(Context context, String url, ImageView imageView) {
        // The catch covers exceptions thrown while the request is built and started. An example is
        // GlideApp.with on an Activity that is already destroyed. Load failures that occur later
        // still reach DefaultRequestListener.
        try {
            GlideApp.with(context)
                    .load(UrlUtils.getFullUrl(url))
                    .placeholder(R.drawable.common_ic_empty)
                    .listener(new DefaultRequestListener())
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * This is the same chain as loadImageSimple, except that it has no cross-fade.
     */
    public static void loadImageSilently(Context context, String url, ImageView imageView, int defaultResId) {
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    public static void setBackgroundFromUrl(Context context, String url, View view) {
        // This uses plain Glide with asBitmap and the raw url, and attaches no listener. If the
        // load fails, the view's background is left unchanged.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap,
                                                @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The bitmap is wrapped without a Resources argument before it replaces
                        // whatever background the view had.
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        view.setBackground(drawable);
                    }
                });
    }

    // 获取 Bitmap
    public static void loadBitmap(Context context, String img, SimpleTarget<Bitmap> n) {
        // The caller's SimpleTarget target receives the decoded Bitmap. No listener is attached, so
        // failures are not logged here.
        Glide.with(context).asBitmap().load(UrlUtils.getFullUrl(img)).into(
                n);
    }

    // 获取圆形 Bitmap
    public static void loadCircleBitmap(Context context, String img, SimpleTarget<Bitmap> n) {
        // This works like loadBitmap, but the circle transform is applied before the caller's
        // target receives the Bitmap.
        Glide.with(context).asBitmap().load(UrlUtils.getFullUrl(img)).transform(new CircleTransform(context)).into(n);
    }

    /**
     * 加载固定尺寸图片
     */
    public static void loadImageWithFixedSize(Context context, String url, ImageView imageView,
                                              int width, int height) {
        // override takes width and height in pixels, so Glide decodes at that size instead of the
        // ImageView's measured size.
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .placeholder(R.drawable.common_ic_empty)
                .listener(new DefaultRequestListener())
                .override(width, height)
                .dontAnimate()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形图片，加载失败时隐藏 ImageView，成功时显示
     */
    public static void loadImageWithVisibilityListener(Context context, String url,
                                                       ImageView imageView, int defaultResId) {
        // The OSS suffix is appended to the URL, and the circle transform is also applied on the
        // device. The view's visibility follows the latest result for each load.
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, OSS_PROCESS_PARAMS, context))
                .transform(new CircleTransform(context))
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // The view stays GONE until a later load into it succeeds. Returning false
                        // lets Glide continue its normal failure handling on the target.
                        imageView.setVisibility(View.GONE);
                        logImageError(url);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // A success restores visibility, even if an earlier failure hid the view.
                        imageView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .placeholder(defaultResId)
                .into(imageView);
    }

    /**
     * 加载圆形图片（使用资源ID占位）
     */
    public static void loadCircleImageRes(Context mContext, String src, int res, ImageView imageView) {
        // Here the placeholder comes from the res argument, and the URL gets the same OSS circle
        // suffix as the avatar loaders.
        GlideApp.with(mContext).load(UrlUtils.getImageUrl(src, OSS_PROCESS_PARAMS, mContext)).transform(new CircleTransform(mContext))
                .placeholder(res).listener(new DefaultRequestListener()).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadCornersImage(Context context, String url, ImageView
            imageView) {
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .transform(new CornersTransform(context))
                .listener(new DefaultRequestListener())
                .placeholder(R.drawable.common_case_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载指定圆角半径的图片
     */
    public static void loadCornersImageWithRadius(Context context, String url,
                                                  ImageView imageView,
                                                  int radiusPx) {
        // radiusPx is already in pixels. loadImage(Context, String, ImageView, int) converts dp to
        // pixels before it calls this method.
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .transform(new CornersTransform(context, radiusPx))
                .listener(new DefaultRequestListener())
                .placeholder(R.drawable.common_ic_empty_sixteen_nine_radius)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadCornersImageWithPlaceholder(Context context, String url, ImageView
            imageView, int radiusPx, @DrawableRes int defaultResId) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .transform(new CornersTransform(context, radiusPx))
                .listener(new DefaultRequestListener())
                .placeholder(defaultResId)
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void loadImageFromResId(Context context, int resId, ImageView imageView) {
        GlideApp.with(context)
                .load(resId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    /**
     * 加载图片（指定磁盘缓存策略）
     */
    public static void loadImageResourceCache(Context context, String url, ImageView imageView) {
        // AUTOMATIC lets Glide pick what to write to disk based on the data source. There is no
        // placeholder or cross-fade.
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .listener(new DefaultRequestListener())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 从 URI 加载图片
     */
    public static void loadImageFromUri(Context context, Uri uri, ImageView imageView) {
        GlideApp.with(context)
                .load(uri)
                .placeholder(R.drawable.common_ic_empty)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载普通图片（无圆角）
     */
    public static void loadImageWithEmptyPlaceholder(Context context, String url,
                                                     ImageView imageView) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, EMPTY_STRING, context))
                .placeholder(R.drawable.common_ic_empty)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形默认头像
     */
    public static void loadCircleAvatar(Context context, String url, ImageView imageView) {
        int defaultResId = R.drawable.common_doctor;
        if ("FEMALE".equalsIgnoreCase(UserInfoUtils.getGenderName())) {
            // 女性仍使用默认头像
        }
        GlideApp.with(context).load(UrlUtils.getImageUrl(url, OSS_PROCESS_PARAMS, context))
                .transform(new CircleTransform(context))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener()).into(imageView);
    }

    /**
     * 根据性别加载圆形头像，female 使用女性默认头像
     */
    public static void loadCircleAvatarByGender(Context context, String url, ImageView imageView, String gender) {
        // Any casing of "female" picks the female default avatar. A null or other gender string
        // falls back to common_doctor. For example, "FEMALE" picks female and "male" picks
        // common_doctor.
        int defaultResId = "female".equalsIgnoreCase(gender)
                ? R.drawable.common_doctor_female : R.drawable.common_doctor;
        GlideApp.with(context).load(UrlUtils.getImageUrl(url, OSS_PROCESS_PARAMS, context))
                .transform(new CircleTransform(context))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener()).into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public static void loadAvatarCircle(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .transform(new CircleTransform(context))
                .placeholder(R.drawable.common_doctor)
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    // 根据性别获取默认头像资源 ID
    public static int getAvatarResId(int gender) {
        int defaultResId = R.drawable.common_doctor;
        // Only the value 2 selects the female avatar. Every other int, including 0 and 1, returns
        // common_doctor.
        if (gender == 2) { //女
            defaultResId = R.drawable.common_doctor_female;
        }
        return defaultResId;
    }

    // 加载圆形图片
    public static void loadCircleImageWithRes(Context context, String url, ImageView imageView,
                                              int defaultResId) {
        GlideApp.with(context)
                .load(UrlUtils.getImageUrl(url, OSS_PROCESS_PARAMS, context))
                .transform(new CircleTransform(context))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener())
                .into(imageView);
    }

    // 加载图片（指定磁盘缓存策略）
    public static void loadImageWithDiskStrategy(Context context, String url, ImageView
            imageView, int defaultResId) {
        // Unlike loadImageResourceCache, ALL caches both the source data and the decoded,
        // transformed result on disk.
        GlideApp.with(context)
                .load(UrlUtils.getFullUrl(url))
                .placeholder(defaultResId)
                .listener(new DefaultRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // load, display and the three-argument loadImage all give the same request: getFullUrl,
        // the common_ic_empty placeholder, and exceptions caught.
        loadImageSafely(context, url, imageView);
    }

    public static void display(Context context, String url, ImageView imageView) {
        loadImageSafely(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImageSafely(context, url, imageView);
    }

    /**
     * With a drawable's id, that drawable is the placeholder; a small number is a corner radius
     * in dp.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderOrRadius) {
        // Android resource ids carry package and type bits above the low 16 bits. An id such as
        // 0x7f080012 is therefore far above 0xFFFF and is treated as a placeholder. Values of
        // 0xFFFF or less, including zero and negatives, take the corner-radius path.
        if (placeholderOrRadius > 0xFFFF) {
            loadImageWithPlaceholder(context, url, imageView, placeholderOrRadius);
        } else {
            // This converts dp to pixels using the display density. For example, 12 dp at a
            // density of 3.0 gives 36 px.
            int radiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, placeholderOrRadius,
                    context.getResources().getDisplayMetrics());
            loadCornersImageWithRadius(context, url, imageView, radiusPx);
        }
    }

    /**
     * Java chooses this overload because its second argument is an int resource id rather than a
     * String url.
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        loadImageFromResId(context, resId, imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        loadImageWithPlaceholder(context, url, imageView, placeholderResId);
    }

    public static void loadImageUri(Context context, Uri uri, ImageView imageView) {
        loadImageFromUri(context, uri, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        loadImageFromResId(context, resId, imageView);
    }

    // 加载失败时记录图片路径
    static class DefaultRequestListener implements com.bumptech.glide.request.RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
            // The failed model is turned into a path string: a File gives its absolute path, any
            // other model its toString(), and a null model a fixed label.
            if (model != null) {
                if (model instanceof File) {
                    logImageError(((File) model).getAbsolutePath());
                } else {
                    logImageError(model.toString());
                }
            } else {
                logImageError("unknown image path");
            }
            // Returning false leaves the failure to Glide, so the target still gets its normal
            // error handling.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide set the resource on the target and run any transition.
            return false;
        }
    }
}
