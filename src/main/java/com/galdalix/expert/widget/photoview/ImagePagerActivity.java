/*
 * Builds a full-screen pager in code from the URL list in the starting intent. The adapter makes
 * one image view per URL when the pager asks for that page and removes it when the page leaves. A
 * tap on any page ends the activity, and the pager opens on the requested page.
 */
package com.galdalix.expert.widget.photoview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mdx.mobile.widget.UILImageView;

import java.util.ArrayList;

/**
 * Shows pictures full-screen, one page each: the URLs come under "image_urls" and the first page
 * shown under "image_index". A tap closes it.
 */
public class ImagePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the intent carries no list; getCount then reports 0, so the pager never
        // asks instantiateItem for a page and urls.get is not reached.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                UILImageView image = new UILImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setUrlObj(urls.get(position));
                image.setOnClickListener(v -> finish());
                // The adapter must add the view to the container itself; the returned view is also
                // the page's key, which isViewFromObject matches by identity and destroyItem
                // removes.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Set after the adapter so the pager has pages to choose from; ViewPager clamps an
        // out-of-range index, e.g. 7 with 3 URLs opens page 2.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
        setContentView(pager);
    }
}
