/*
 * Builds a bottom sheet in code each time show is called: a white poster part, with the cover
 * image over the title, on top, then one button per share target. A button tap reports the
 * target's code through OnPlatformSelectedListener and then closes the dialog, except for the
 * download target. refresh re-applies bottom gravity and full width to the window, and
 * getContentView exposes the poster part built by the latest show.
 */
package com.lorvario.medicalscience.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.medicalScience.Live;
import com.common.base.util.ImageLoader;
import com.lorvario.medicalscience.R;

/**
 * Share sheet of a live: a poster of the live (cover and title, also saved as a picture) over a
 * row of share targets; a tap hands the target's code to the listener and closes the sheet.
 */
public class LiveVideoShareCustomerDialog {

    public interface OnPlatformSelectedListener {
        void onPlatformSelected(String platform);
    }

    /**
     * PLATFORMS and LABELS are parallel: the button at index i shows LABELS[i] and reports
     * PLATFORMS[i], so both arrays must keep the same length and order.
     */
    private static final String[] PLATFORMS = {"WEIXIN", "WEIXIN_CIRCLE", "SINA", "QQ", "COPY_LINK", "DOWNLOAD_FLAG", "TIP_OFFS_FLAG"};
    private static final int[] LABELS = {R.string.medical_science_share_weixin, R.string.medical_science_share_weixin_circle,
            R.string.medical_science_share_sina, R.string.medical_science_share_qq, R.string.medical_science_share_copy_link,
            R.string.medical_science_share_download, R.string.medical_science_share_tip_offs};

    private final Live live;
    private OnPlatformSelectedListener listener;
    private Dialog dialog;
    /**
     * Holds only the poster part, not the button row, so getContentView returns just the cover and
     * title; it is null until show runs.
     */
    private LinearLayout contentView;

    public LiveVideoShareCustomerDialog(Live live) {
        this.live = live;
    }

    public void setOnPlatformSelectedListener(OnPlatformSelectedListener listener) {
        this.listener = listener;
    }

    public void show(Context context, String liveId) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xFFFFFFFF);
        ImageView cover = new ImageView(context);
        cover.setAdjustViewBounds(true);
        contentView.addView(cover);
        TextView title = new TextView(context);
        title.setTextColor(0xFF333333);
        contentView.addView(title);
        // With a null live the cover and title stay empty, but the sheet still opens.
        if (live != null) {
            ImageLoader.loadImageSafely(context, live.img, cover);
            title.setText(live.title);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView);
        LinearLayout platforms = new LinearLayout(context);
        platforms.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < PLATFORMS.length; i++) {
            Button button = new Button(context);
            button.setText(LABELS[i]);
            // Copied into a local so each lambda holds its own target; the loop index itself
            // cannot be captured.
            String platform = PLATFORMS[i];
            button.setOnClickListener(v -> onPlatformClick(platform));
            platforms.addView(button);
        }
        root.addView(platforms);
        dialog = new Dialog(context);
        // The title feature must be dropped before setContentView, because window features can't
        // be requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // refresh runs before show, so the window opens already at the bottom and at full screen
        // width.
        refresh();
        dialog.show();
    }

    private void onPlatformClick(String platform) {
        if (listener != null) {
            listener.onPlatformSelected(platform);
        }
        // The poster stays drawable for the picture save that DOWNLOAD_FLAG starts.
        if (!"DOWNLOAD_FLAG".equals(platform) && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fits the sheet to the screen again, as after a rotation.
     */
    public void refresh() {
        // Does nothing before the first show, when no dialog exists yet.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getContentView() {
        return contentView;
    }
}
