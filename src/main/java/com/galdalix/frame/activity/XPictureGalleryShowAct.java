/*
 * Full-screen gallery that pages through the image URLs passed in the intent, starting at a given
 * index, with a page label such as "3/5". create reads the intent, configures the shared
 * ImageLoader with a bounded disk cache, builds the per-image display options and only then
 * attaches the pager adapter, so the order of those steps matters. Each page inflates its own
 * layout. The loader fills that page's DragImageView asynchronously while a progress bar shows
 * until loading completes or fails, and failures are reported through an alert.
 */
package com.galdalix.frame.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.widget.DragImageView;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.message.XMessage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片画廊Act
 */
public class XPictureGalleryShowAct extends XActivity {
    @ViewInject(R.id.viewPager_gallery)
    private ViewPager viewPager;
    @ViewInject(R.id.page_text)
    private TextView pageTextView;

    /**
     * Process-wide singleton: Universal Image Loader ignores init on an already initialised
     * instance, so the first configuration applied anywhere stays in force.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;  //显示图片的设置
    /**
     * Relative path resolved inside the app's own cache directory by
     * StorageUtils.getOwnCacheDirectory.
     */
    private String ImageCacheDir = "dzj/image/cache";
    private List<String> imageUrList = new ArrayList<String>();
    /**
     * Zero-based page index; the label adds one.
     */
    private int positionItem = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_picture_gallery_show);
        ViewUtils.inject(this);
        // The intent data must be read first, because the label and the adapter below use the list
        // and position it sets.
        initData();
        initImageLoadConfig();//初始化imageLoad
        displayImageConfig();
        // For example, position 2 of 5 images shows "3/5".
        pageTextView.setText((positionItem + 1) + "/" + imageUrList.size());
        viewPager.setAdapter(new GalleryPagerAdapter(imageUrList));
        // setCurrentItem only takes effect after the adapter is set, so these two lines must stay
        // in this order.
        viewPager.setCurrentItem(positionItem);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                pageTextView.setText((i + 1) + "/" + imageUrList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            // Defaults to the first page when no position is passed.
            positionItem = getIntent().getIntExtra("position", 0);
            imageUrList = getIntent().getStringArrayListExtra("imageURList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化ImageLoad配置
     */
    private void initImageLoadConfig() {
        //获取缓存图片
        File cacheDir = StorageUtils.getOwnCacheDirectory(this, ImageCacheDir);
        // Three loader threads; connect timeout 5000 ms and read timeout 30000 ms. The disc cache
        // set here is the one that actually limits size.
        LogUtils.debug("cache dir is " + cacheDir.getAbsolutePath());
        //显示图片的配置
        DisplayImageOptions defaultOption = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        //设置图片配置
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .discCacheSize(100 * 1024 * 1024) // 100 Mb sd卡(本地)缓存的最大值
                .discCacheFileCount(100)// 可以缓存的文件数量
                .discCache(limitedDiscCache(cacheDir))  // 自定义缓存路径
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(defaultOption)
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .writeDebugLogs()
                .build();
        //初始化
        imageLoader.init(configuration);
    }

    /**
     * The custom cache directory, held to 100 Mb and 100 files; an explicit disc cache makes the
     * builder ignore discCacheSize and discCacheFileCount. Unlimited only if the cache can't open.
     */
    private static DiskCache limitedDiscCache(File cacheDir) {
        try {
            // null means no reserve directory. The limits are 100 * 1024 * 1024 = 104857600 bytes
            // and 100 files, whichever is reached first.
            return new LruDiscCache(cacheDir, null, new Md5FileNameGenerator(), 100 * 1024 * 1024, 100);
        } catch (IOException e) {
            return new UnlimitedDiscCache(cacheDir);
        }
    }

    /**
     * 设置显示图片属性配置
     */
    private void displayImageConfig() {
        // These options are passed with each displayImage call and override the defaults.
        // Full-size pages skip the memory cache but use disc. RGB_565 takes 2 bytes per pixel
        // instead of 4 for ARGB_8888, halving bitmap memory. EXIF orientation is honoured, and the
        // view is cleared before each load so a recycled page does not show the old image. Empty
        // URIs and failures get placeholder drawables.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_no_image)
                .showImageOnFail(R.drawable.ic_error_image)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }

    @Override
    protected String getPageName() {
        return this.getId();
    }

    /**
     * ViewPager适配器
     */
    private class GalleryPagerAdapter extends PagerAdapter {

        /**
         * Holds the same list object the activity passed in. instantiateItem reads the activity's
         * field instead, so both must keep referring to one list, or the count and the items fall
         * out of step.
         */
        private List<String> imageURList;
        private LayoutInflater inflater;

        public GalleryPagerAdapter(List<String> imageURList) {
            this.imageURList = imageURList;
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return imageURList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // The view is inflated without attaching it, then added manually at index 0 below. The
            // returned layout itself serves as the page key.
            View imageLayout = inflater.inflate(R.layout.item_picture_gallery, view, false);
            final DragImageView imageView = (DragImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            imageLoader.displayImage(imageUrList.get(position), imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    progressBar.setVisibility(View.GONE);
                    String message = "";
                    // Maps each failure type to the alert text; any type not listed leaves the
                    // message empty.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "文件I/O错误";
                            break;
                        case DECODING_ERROR:
                            message = "解码错误";
                            break;
                        case NETWORK_DENIED:
                            message = "网络延迟";
                            break;
                        case OUT_OF_MEMORY:
                            message = "内存不足";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    XMessage.alert(XPictureGalleryShowAct.this,message);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    progressBar.setVisibility(View.GONE);
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                }
            });

            ((ViewPager) view).addView(imageLayout, 0);
            // Returning the view as the key lets isViewFromObject use plain equality and lets
            // destroyItem remove it directly.
            return imageLayout;
        }

        /**
         * Removes the exact view returned by instantiateItem for this page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
