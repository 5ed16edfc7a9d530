/*
 * Inflates the clinical alert layout into this frame and exposes its close icon, so the host can
 * attach its own close handling.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdalix.expert.cases.R;

public class CaseClinicalAlertView extends FrameLayout {


    private ImageView closeAlertIcon;

    public CaseClinicalAlertView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.case_clinical_alert_view, this);
        closeAlertIcon = findViewById(R.id.iv_close_alert);
    }

    /**
     * Returns the close icon found in the inflated layout, which has no listener of its own here.
     */
    public ImageView getIvClosetAlert() {
        return closeAlertIcon;
    }
}
