/*
 * Runs a full-screen welcome guide: a ViewPager pages through three bundled images, and a separate
 * image view above it acts as the enter button. The nested adapter builds one ImageView per
 * resource id when the pager asks for it. The activity listens to page changes and swaps the enter
 * button's picture between two drawables depending on whether the last page is showing. Tapping
 * the button records in AppConfigStore that the guide has been seen and saves the version code,
 * then opens MainActivity and finishes. On destroy it detaches the page listener before dropping
 * its references.
 */
package com.galdalix.expert.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.base.base.base.BaseActivity;
import com.common.base.init.AppConfigStore;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.R;

/**
 * app 启动引导页
 */
public class FlashAct extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * Page images in display order; the array length sets both the adapter's page count and the
     * last-page test in onPageSelected.
     */
    private int[] imageResIds = new int[]{R.mipmap.splash01,
            R.mipmap.splash02, R.mipmap.splash03};
    private ImagePagerAdapter adapter;
    private ImageView splashImage;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Full-screen mode is applied before any view is looked up or shown.
        ScreenUtil.setFullScreen(this);
        splashImage = (ImageView) findViewById(R.id.iv_image);
        viewPager = (ViewPager) findViewById(R.id.vp_contents);
        adapter = new ImagePagerAdapter(this, imageResIds);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // The enter button is clickable on every page, so the guide can be left before reaching
        // the last image.
        splashImage.setOnClickListener(this::enterMain);
    }


    private void enterMain(View v) {
        // Both config writes finish before MainActivity starts, and finish() takes the guide off
        // the back stack, so Back from MainActivity does not come back here.
        AppConfigStore.getInstance().markNotFirstLaunch();
        AppConfigStore.getInstance().saveFirstInVersionCode();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_flash;
    }

    private static class ImagePagerAdapter extends PagerAdapter {

        Context context;

        int[] imageIds;

        /**
         * A single LayoutParams instance is shared by every page view the adapter creates.
         */
        private final LinearLayout.LayoutParams imageLayoutParams;

        public ImagePagerAdapter(Context ctx,
                                 int[] resIds) {
            this.context = ctx;
            this.imageIds = resIds;
            imageLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object passed in is the ImageView returned by instantiateItem for that page, so
            // it can be removed from the container directly.
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(imageLayoutParams);
            // position indexes straight into imageIds, so it must stay below getCount(), which
            // ViewPager guarantees.
            ImageLoader.loadImageFromResId(context, imageIds[position], imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view, so an identity check is enough to match
            // them.
            return arg0 == arg1;
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // With three images, position 2 shows expert_pink, and positions 0 and 1 show expert_blue.
        splashImage.setImageResource(position == imageResIds.length - 1 ? R.mipmap.expert_pink : R.mipmap.expert_blue);
    }

    public void releaseResources() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = null;
        adapter = null;
        imageResIds = null;
    }

    @Override
    protected void onDestroy() {
        // The references are cleared before super.onDestroy() runs.
        releaseResources();
        super.onDestroy();
    }


}
