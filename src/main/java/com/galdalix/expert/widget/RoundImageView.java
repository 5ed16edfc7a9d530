/*
 * Clips the image view to an oval that fills its bounds, which is a circle when width and height
 * are equal, using view outline clipping, which needs API 21 or later.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.mdx.mobile.widget.UILImageView;

/** A round image view (for avatars) that loads its picture from a URL. */
public class RoundImageView extends UILImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Built from the view's width and height at the time the outline is requested.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
