/*
 * Clips the image view to a rectangle with rounded corners of 8 dp by setting its outline, without
 * changing the bitmap that is drawn.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import com.mdx.mobile.widget.UILImageView;

/** An image view with rounded corners that loads its picture from a URL. */
public class XCRoundRectImageView extends UILImageView {

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels once: on a screen with density 3 the radius is 24 px.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
