/*
 * Shows a three-page picture guide in a ViewPager built in code. When the user taps rather than
 * swipes on the last page, it opens UnLoginActivity and closes itself. The touch listener only
 * watches events: it records where a press began and compares that with where it lifts.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galdalix.expert.R;
import com.galdalix.expert.aa.view.activity.UnLoginActivity;
import com.galdalix.expert.adapter.AdaPagerFlash;
import com.galdalix.frame.base.XActivity;

import java.util.Arrays;

/**
 * The guide shown on the first start: one page per picture; a tap on the last page goes on to
 * the signed-out home page.
 */
public class ActFlash extends XActivity {

    @Override
    protected void create(Bundle savedInstanceState) {
        final ViewPager pager = new ViewPager(this);
        final AdaPagerFlash adapter = new AdaPagerFlash(this,
                Arrays.asList(R.drawable.flash_guide_1, R.drawable.flash_guide_2, R.drawable.flash_guide_3));
        pager.setAdapter(adapter);
        setContentView(pager);
        pager.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) downX = event.getX();
                // A tap is a lift less than 10 pixels from the press, e.g. down at 200 and up at
                // 205; a drag from 200 to 120 is a swipe and is ignored.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < 10
                        && pager.getCurrentItem() == adapter.getCount() - 1) {
                    startActivity(new Intent(ActFlash.this, UnLoginActivity.class));
                    finish();
                }
                // Returning false leaves the event to the pager, so swiping between pages keeps
                // working.
                return false;
            }
        });
    }

    @Override
    protected String getPageName() {
        return getId();
    }
}
