// Stand-in for the zxingscanner library (com.mylhyl:zxingscanner, not served): draws QR codes with zxing, a logo in the middle.
package com.mylhyl.zxing.scanner.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QRUtils {
    private QRUtils() {
    }

    /** The text as a black on white QR code of this size, with logo (if any) over its middle fifth. */
    public static Bitmap createQRCode(Bitmap logo, String text, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(qr).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return qr;
    }

    /** The logo on a white rounded square with a margin, so that it stands out from the code around it. */
    public static Bitmap createLogoBackground(Bitmap logo) {
        if (logo == null) {
            return null;
        }
        int size = Math.max(logo.getWidth(), logo.getHeight());
        int margin = size / 10;
        Bitmap out = Bitmap.createBitmap(size + 2 * margin, size + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, out.getWidth(), out.getHeight()), margin, margin, paint);
        canvas.drawBitmap(logo, margin + (size - logo.getWidth()) / 2f, margin + (size - logo.getHeight()) / 2f, null);
        return out;
    }
}
