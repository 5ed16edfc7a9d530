/*
 * Dims the whole view with a translucent color and cuts a clear hole, a rectangle or an oval,
 * around either an anchor view or a fixed rectangle, enlarged by a padding. The overlay is painted
 * once into an offscreen bitmap and reused on each draw. Layout changes and setAnchorView mark it
 * stale through needsRender, so the next dispatchDraw repaints it. When an anchor view is set, it
 * takes precedence over targetRect.
 */
package com.lorvario.medbrain.view.customerviews.customerPop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.lorvario.medbrain.R;

/**
 * 遮罩层View
 */
@SuppressLint("ViewConstructor")
public class OverlayView extends View {

   /**
    * Integer resource read on each render and applied as the Paint alpha, which takes 0 to 255.
    */
   private static final int overlayAlphaResId = R.integer.simpletooltip_overlay_alpha;

   /**
    * 高亮区域
    */
   private RectF targetRect;
   private final float padding;
   private final int shape;
   private final int overlayColor;
   private Bitmap bitmap;
   /**
    * Starts true so the first draw paints the bitmap; it is cleared only after a complete render.
    */
   private boolean needsRender = true;

   /**
    * 要高亮显示的View，和targetRect二选一
    */
   private View anchorView;

   OverlayView(Context context, View anchorView, int shape, float padding, int overlayColor) {
      super(context);
      this.anchorView = anchorView;
      this.padding = padding;
      this.shape = shape;
      this.overlayColor = overlayColor;
   }


   OverlayView(Context context, RectF targetRect, int shape, float padding, int overlayColor) {
      super(context);
      this.targetRect = targetRect;
      this.padding = padding;
      this.shape = shape;
      this.overlayColor = overlayColor;
   }

   /**
    * 画背景和padding
    */
   private void renderOverlay() {
      // An unmeasured view can't back a bitmap. Returning here leaves needsRender true, so a later
      // draw tries again.
      int w = getMeasuredWidth();
      int h = getMeasuredHeight();
      if (w <= 0 || h <= 0) {
         return;
      }

      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
      }
      bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);

      RectF selfRect = new RectF(0, 0, w, h);
      Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);

      /**画背景*/
      eraser.setColor(overlayColor);
      eraser.setAntiAlias(true);
      // Set after setColor, so this resource alpha replaces the alpha carried in overlayColor.
      eraser.setAlpha(getResources().getInteger(overlayAlphaResId));
      canvas.drawRect(selfRect, eraser);

      /**画padding*/
      eraser.setColor(Color.TRANSPARENT);
      // SRC_OUT keeps the source only where the destination is empty, and the source here is fully
      // transparent, so every pixel under the shape becomes clear.
      eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

      RectF anchorRect;
      if(anchorView == null){
         anchorRect = targetRect;
      }else {
         anchorRect = ViewBoundsHelper.getViewBounds(anchorView);
      }
      RectF currRect = ViewBoundsHelper.getViewBounds(this);

      // Both rects come from the same helper, so their difference places the anchor in this view's
      // coordinates. For an anchor at left 100, top 300, an overlay at top 50, a 200×40 size and
      // padding 8: x is 100, y is 250, and the hole is (92, 242, 308, 298).
      float x = anchorRect.left - currRect.left;
      float y = anchorRect.top - currRect.top;

      RectF eraserRect;
      if(anchorView == null) {
         eraserRect = new RectF(x - padding, y - padding, x + targetRect.width() + padding, y + targetRect.height() + padding);
      } else{
         eraserRect = new RectF(x - padding, y - padding, x + anchorView.getMeasuredWidth() + padding, y + anchorView.getMeasuredHeight() + padding);
      }

      // Any shape value other than SHAPE_RECT, SHAPE_OVAL included, draws an oval.
      if (shape == SHAPE_RECT) {
         canvas.drawRect(eraserRect, eraser);
      } else {
         canvas.drawOval(eraserRect, eraser);
      }

      needsRender = false;
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      needsRender = true;
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      if (needsRender || bitmap == null || bitmap.isRecycled()) {
         renderOverlay();
      }
      // Still true when rendering returned early for an unmeasured view and no earlier bitmap
      // exists.
      if (bitmap == null || bitmap.isRecycled()) {
         return;
      }

      canvas.drawBitmap(bitmap, 0, 0, null);
   }

   @Override
   public boolean isInEditMode() {
      return true;
   }

   public static final int SHAPE_OVAL = 0;
   public static final int SHAPE_RECT = 1;


   public View getAnchorView() {
      return anchorView;
   }

   public void setAnchorView(View anchorView) {
      this.anchorView = anchorView;
      needsRender = true;
      // Requests a redraw so dispatchDraw repaints the hole around the new anchor.
      invalidate();
   }
}
