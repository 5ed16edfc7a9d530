/*
 * Reads a QR code from a picture the user picks. The image button starts a content picker,
 * onActivityResult decodes the chosen image and hands the bitmap to QrCodeAnalyser, and
 * onQrCodesAnalysed acts on the first code found. A picture that cannot be read follows the same
 * path as one that holds no code, so the user sees the same toast in both cases.
 */
package com.galdalix.expert.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModel;
import com.common.base.base.util.DeepLinkUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.ActivityScannerBinding;
import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.analyse_qrcode.QrCodeAnalyser;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫一扫 (route "zxingScan"). The camera view is the scanner library's stand-in, so the code is
 * read from a picture that the image button picks. With "return_scanner_result" the text goes
 * back to the caller as "scanResult"; otherwise it is opened as a link.
 */
public class ScannerActivity extends BaseBindingActivity<ActivityScannerBinding, BaseViewModel>
        implements QrCodeAnalyser.OnAnalyseListener {

    /**
     * Tells the picker's result apart from any other result this page receives.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    @Override
    protected ActivityScannerBinding createBinding() {
        return ActivityScannerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.tv.setText(R.string.scanner_pick_image);
        binding.ivImage.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST_CODE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a content URI are ignored
        // without a message.
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // Opened through the content resolver because the picker returns a content URI, not a file
        // path; the stream closes when the block ends.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        // Null when opening failed or the data is not a decodable image; the empty result then
        // shows the no-code toast.
        if (bitmap == null) {
            onQrCodesAnalysed(new Result[0]);
        } else {
            new QrCodeAnalyser(this, this).analyse(bitmap);
        }
    }

    @Override
    public void onQrCodesAnalysed(Result[] codes) {
        if (codes.length == 0) {
            ToastUtils.showToast(getContext(), getString(R.string.scanner_no_code));
            return;
        }
        // Only the first code is used when a picture holds several.
        String text = codes[0].getText();
        if (getIntent().getBooleanExtra("return_scanner_result", false)) {
            // Set before finish so that the caller's onActivityResult receives the text.
            setResult(RESULT_OK, new Intent().putExtra("scanResult", text));
        } else {
            DeepLinkUtil.handleDeepLink(this, text);
        }
        finish();
    }
}
