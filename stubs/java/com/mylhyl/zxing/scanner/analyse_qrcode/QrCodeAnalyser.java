// Stand-in for the zxingscanner library (com.mylhyl:zxingscanner, not served): finds the QR codes in a picture with zxing, off the main thread.
package com.mylhyl.zxing.scanner.analyse_qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

public class QrCodeAnalyser {

    public interface OnAnalyseListener {
        /** The codes found in the picture; empty when there are none. */
        void onQrCodesAnalysed(Result[] codes);
    }

    private final OnAnalyseListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public QrCodeAnalyser(Context context, OnAnalyseListener listener) {
        this.listener = listener;
    }

    public void analyse(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        new Thread(() -> {
            Result[] codes;
            try {
                codes = new QRCodeMultiReader().decodeMultiple(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            } catch (ReaderException e) {
                codes = new Result[0];
            }
            Result[] found = codes;
            main.post(() -> listener.onQrCodesAnalysed(found));
        }).start();
    }
}
