// Stand-in for the StickyDecoration library (com.gavin.com.library, not served): sticky group headers drawn from views that the listener gives.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends BaseDecoration {
    private final SparseArray<View> views = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        super(listener);
    }

    @Override
    void drawGroup(Canvas c, int position, int left, int top, int right, int bottom) {
        View view = views.get(position);
        if (view == null) {
            view = ((PowerGroupListener) listener).getGroupView(position);
            if (view == null) {
                return;
            }
            views.put(position, view);
        }
        if (view.getWidth() != right - left || view.getHeight() != bottom - top) {
            view.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, right - left, bottom - top);
        }
        c.save();
        c.translate(left, top);
        view.draw(c);
        c.restore();
    }

    /** Forgets the header views made so far, so that they are asked for again. */
    public void clearCache() {
        views.clear();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setHeaderCount(int count) {
            decoration.headerCount = count;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
