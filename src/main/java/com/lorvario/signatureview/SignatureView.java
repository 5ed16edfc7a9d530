/*
 * Records finger strokes into one Path, which onDraw paints with a black, round-capped stroke.
 * clear empties the path, and saveToFile draws it with the same paint onto a white bitmap written
 * as PNG. Only a move sets the signed flag, so a tap alone does not count as signing.
 */
package com.lorvario.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指画出的笔迹，可清除，可保存为白底 PNG 文件。
 */
public class SignatureView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean signed;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down starts a new sub-path at the finger without drawing, so separate strokes are not
        // joined by a line.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
            signed = true;
        }
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture's events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public boolean isSigned() {
        return signed;
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    public void saveToFile(String filePath) throws IOException {
        // Sizes the bitmap to the view with at least 1 pixel each way, because createBitmap
        // rejects a zero size, which the view has before its first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without this fill, the unpainted pixels of the ARGB bitmap would stay transparent in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        // The try block closes the stream even if compress fails. A path that cannot be opened
        // throws IOException to the caller.
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
