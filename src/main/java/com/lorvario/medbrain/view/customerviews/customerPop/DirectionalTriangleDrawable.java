/*
 * Draws a filled triangle pointing left, up, right or down inside the drawable's bounds, in the
 * paint's color. The triangle path is rebuilt whenever the bounds change, and is built on the
 * first draw if no bounds change came first. The direction is final and set at construction.
 * Color, alpha and color filter all go to one Paint, which also decides the reported opacity.
 */
package com.lorvario.medbrain.view.customerviews.customerPop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

/**
 * 里面需要画三角形的Drawable，参考ColorDrawable实现
 */
public class DirectionalTriangleDrawable extends ColorDrawable {

   /**
    * A direction on the compass: left.
    */
   public static final int DIRECTION_LEFT = 0;

   /**
    * A direction on the compass: up.
    */
   public static final int DIRECTION_UP = 1;

   /**
    * A direction on the compass: right.
    */
   public static final int DIRECTION_RIGHT = 2;

   /**
    * A direction on the compass: down.
    */
   public static final int DIRECTION_DOWN = 3;

   /**
    * When no direction, does not show the arrow.
    */
   public static final int DIRECTION_NONE = 4;

   /**
    * Holds the triangle's color, alpha and filter; anti-aliased so the sloped edges are smoothed.
    */
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final int backgroundColor;
   /**
    * Null until the first buildPath; each rebuild replaces it with a new Path instead of editing
    * the old one.
    */
   private Path path;

   //三角形的方向
   private final int direction;

   DirectionalTriangleDrawable(@ColorInt int color, int direction) {
      this.backgroundColor = Color.TRANSPARENT;
      this.paint.setColor(color);
      this.direction = direction;
   }

   /**
    * Sends the color to the triangle paint instead of ColorDrawable's own state, so draw() picks
    * it up.
    */
   @Override
   public void setColor(@ColorInt int color) {
      paint.setColor(color);
   }

   @Override
   public void setColorFilter(ColorFilter cf) {
      paint.setColorFilter(cf);
   }

   @Override
   public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
   }

   @Override
   public int getOpacity() {
      // Special case for alpha channel value
      ColorFilter cf = paint.getColorFilter();
      if (cf != null) {
         return PixelFormat.TRANSLUCENT;
      } else {
         // The top byte of an ARGB int is alpha: 0x80FF0000 gives 128 and so TRANSLUCENT, while 0
         // gives TRANSPARENT and 255 gives OPAQUE.
         int alpha = paint.getColor() >>> 24;
         if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
         } else if (alpha == 255) {
            return PixelFormat.OPAQUE;
         }
      }
      return PixelFormat.TRANSLUCENT;
   }


   @Override
   public void draw(Canvas canvas) {
      canvas.drawColor(backgroundColor);
      // Covers a draw that comes before any onBoundsChange by building from the current bounds.
      if (path == null) {
         buildPath(getBounds());
      }
      canvas.drawPath(path, paint);
   }

   @Override
   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      buildPath(bounds);
   }


   /**
    * Points use only the bounds' width and height, measured from the canvas origin. For
    * DIRECTION_UP in 20×10 the path runs (0,10), (10,0), (20,10) and back to (0,10), and integer
    * division rounds an odd width's apex down. DIRECTION_NONE and any other value fall to default
    * and leave an empty path, so nothing is drawn.
    */
   private synchronized void buildPath(Rect bounds) {
      path = new Path();
      switch (direction) {
         default:
            break;
         case DIRECTION_LEFT:
            path.moveTo(bounds.width(), bounds.height());
            path.lineTo(0, bounds.height() / 2);
            path.lineTo(bounds.width(), 0);
            path.lineTo(bounds.width(), bounds.height());
            break;
         case DIRECTION_UP:
            path.moveTo(0, bounds.height());
            path.lineTo(bounds.width() / 2, 0);
            path.lineTo(bounds.width(), bounds.height());
            path.lineTo(0, bounds.height());
            break;
         case DIRECTION_RIGHT:
            path.moveTo(0, 0);
            path.lineTo(bounds.width(), bounds.height() / 2);
            path.lineTo(0, bounds.height());
            path.lineTo(0, 0);
            break;
         case DIRECTION_DOWN:
            path.moveTo(0, 0);
            path.lineTo(bounds.width() / 2, bounds.height());
            path.lineTo(bounds.width(), 0);
            path.lineTo(0, 0);
            break;
      }
      path.close();
   }
}
