// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served): shows a picture with a crop frame to move and resize, and saves what it frames.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's view, which is a FrameLayout, this is an ImageView that shows the picture
 * fit-centered with a plain frame drawn over it.
 */
public class CropImageView extends AppCompatImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        /** Where the cropped picture was saved. */
        public Uri getUri() {
            return uri;
        }
    }

    private static final int MAX_SIDE = 2048;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF frame = new RectF();
    private boolean fixedAspectRatio;
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;
    // which edges a touch moves: left, top, right, bottom; all four moves the whole frame
    private final boolean[] grabbed = new boolean[4];
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    /** With a fixed ratio the frame stays square. */
    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetFrame();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Reads the picture off the main thread, scaled down to at most 2048 pixels a side. */
    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            Bitmap loaded = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                while (Math.max(bounds.outWidth, bounds.outHeight) / Math.max(1, options.inSampleSize) > MAX_SIDE) {
                    options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
                }
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    // The picture is decoded as stored, without the library's turning by EXIF
                    // orientation. A failed read leaves the view empty and reports nothing, as
                    // there is no set-image listener here.
                    loaded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = loaded;
            main.post(() -> {
                bitmap = result;
                setImageBitmap(result);
                post(this::resetFrame);
            });
        }).start();
    }

    /** Saves the framed part of the picture as JPEG to saveUri off the main thread, then tells the listener. */
    public void saveCroppedImageAsync(Uri saveUri) {
        // The crop runs on the calling thread, and only the JPEG write moves off it, whereas the
        // library does both in the background. With no picture loaded, bitmap is null and the crop
        // fails into the result.
        Bitmap cropped = null;
        Exception error = null;
        try {
            RectF inBitmap = new RectF();
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            inverse.mapRect(inBitmap, frame);
            int left = Math.max(0, Math.round(inBitmap.left));
            int top = Math.max(0, Math.round(inBitmap.top));
            int width = Math.min(bitmap.getWidth() - left, Math.round(inBitmap.width()));
            int height = Math.min(bitmap.getHeight() - top, Math.round(inBitmap.height()));
            cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        } catch (Exception e) {
            error = e;
        }
        Bitmap toSave = cropped;
        Exception cropError = error;
        Context context = getContext();
        new Thread(() -> {
            Exception failure = cropError;
            if (failure == null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
                    toSave.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    failure = e;
                }
            }
            CropResult result = new CropResult(failure == null ? saveUri : null, failure);
            main.post(() -> {
                if (listener != null) {
                    listener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    private RectF imageBounds() {
        RectF bounds = new RectF();
        if (getDrawable() != null) {
            bounds.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getImageMatrix().mapRect(bounds);
        }
        return bounds;
    }

    private void resetFrame() {
        RectF bounds = imageBounds();
        float w = bounds.width() * 0.8f;
        float h = bounds.height() * 0.8f;
        if (fixedAspectRatio) {
            w = h = Math.min(w, h);
        }
        frame.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Only the shade and the frame outline are drawn, with none of the library's corner
        // handles or guidelines.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density;
                grabbed[0] = Math.abs(x - frame.left) < slop;
                grabbed[1] = Math.abs(y - frame.top) < slop;
                grabbed[2] = Math.abs(x - frame.right) < slop;
                grabbed[3] = Math.abs(y - frame.bottom) < slop;
                if (!(grabbed[0] || grabbed[1] || grabbed[2] || grabbed[3])) {
                    boolean inside = frame.contains(x, y);
                    for (int i = 0; i < 4; i++) {
                        grabbed[i] = inside;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveFrame(x - lastX, y - lastY);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void moveFrame(float dx, float dy) {
        RectF bounds = imageBounds();
        RectF next = new RectF(frame);
        boolean whole = grabbed[0] && grabbed[1] && grabbed[2] && grabbed[3];
        if (whole) {
            dx = Math.max(bounds.left - frame.left, Math.min(bounds.right - frame.right, dx));
            dy = Math.max(bounds.top - frame.top, Math.min(bounds.bottom - frame.bottom, dy));
            next.offset(dx, dy);
        } else {
            if (fixedAspectRatio) {
                // a corner keeps the frame square: the larger move sets both sides
                float d = Math.abs(dx) > Math.abs(dy) ? dx : dy;
                boolean sameSign = (grabbed[0] && grabbed[1]) || (grabbed[2] && grabbed[3]);
                dx = d;
                dy = sameSign ? d : -d;
            }
            if (grabbed[0]) next.left += dx;
            if (grabbed[1]) next.top += dy;
            if (grabbed[2]) next.right += dx;
            if (grabbed[3]) next.bottom += dy;
        }
        float min = 48 * getResources().getDisplayMetrics().density;
        if (next.width() >= min && next.height() >= min && bounds.contains(next)
                && (!fixedAspectRatio || Math.abs(next.width() - next.height()) < 1)) {
            frame.set(next);
            invalidate();
        }
    }
}
