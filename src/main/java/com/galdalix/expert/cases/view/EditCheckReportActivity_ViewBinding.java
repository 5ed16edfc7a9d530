/*
 * Connects an EditCheckReportActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required view by id under the given root and assigns it to the
 * matching activity field. It also wires two of those views, the add-other-check row and the OCR
 * image, to the activity's onClick. unbind nulls those same fields and detaches both listeners.
 * Binding must happen after the activity's content view is set, and unbind may run only once per
 * binding.
 */
package com.galdalix.expert.cases.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

/**
 * Holds the bound activity and the two clickable views so unbind can reach them after the
 * constructor returns; a null target marks a binding that is already cleared.
 */
public class EditCheckReportActivity_ViewBinding implements Unbinder {
    private EditCheckReportActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the add-other-check row; the
     * activity field llAddOtherCheck is nulled separately.
     */
    private View addOtherCheckView;
    private View alloverCheckOcrView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; if the content view is not yet set, the ids are not found and the first lookup
     * throws.
     */
    @UiThread
    public EditCheckReportActivity_ViewBinding(EditCheckReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCheckReportActivity_ViewBinding(final EditCheckReportActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent or
        // the view is not of the given class; the quoted field name only feeds that error message.
        target.tvTemperatureTip = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tip, "field 'tvTemperatureTip'", TextView.class);
        target.etPatientTemperature = Utils.findRequiredViewAsType(source, R.id.et_patient_temperature, "field 'etPatientTemperature'", EditText.class);
        target.tvTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'", TextView.class);
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.tvPulseTip = Utils.findRequiredViewAsType(source, R.id.tv_pulse_tip, "field 'tvPulseTip'", TextView.class);
        target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
        target.tvPulseUnit = Utils.findRequiredViewAsType(source, R.id.tv_pulse_unit, "field 'tvPulseUnit'", TextView.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.tvBreatheTip = Utils.findRequiredViewAsType(source, R.id.tv_breathe_tip, "field 'tvBreatheTip'", TextView.class);
        target.etBreathe = Utils.findRequiredViewAsType(source, R.id.et_breathe, "field 'etBreathe'", EditText.class);
        target.tvBreatheUnit = Utils.findRequiredViewAsType(source, R.id.tv_breathe_unit, "field 'tvBreatheUnit'", TextView.class);
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
        target.tvBloodPressureTip = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_tip, "field 'tvBloodPressureTip'", TextView.class);
        target.etBloodPressureLow = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure_low, "field 'etBloodPressureLow'", EditText.class);
        target.tvBloodPressureDivide = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_divide, "field 'tvBloodPressureDivide'", TextView.class);
        target.etBloodPressureHeight = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure_height, "field 'etBloodPressureHeight'", EditText.class);
        target.tvBloodPressureUnit = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_unit, "field 'tvBloodPressureUnit'", TextView.class);
        target.llOtherCheckList = Utils.findRequiredViewAsType(source, R.id.ll_other_check_list, "field 'llOtherCheckList'", LinearLayout.class);
        // The clickable views are first found untyped so the same View can be cast into the field
        // and also kept for listener removal; the description names both the field and the method
        // for the error text.
        View view = Utils.findRequiredView(source, R.id.ll_add_other_check, "field 'llAddOtherCheck' and method 'onClick'");
        target.llAddOtherCheck = Utils.castView(view, R.id.ll_add_other_check, "field 'llAddOtherCheck'", LinearLayout.class);
        addOtherCheckView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
        // click, so rapid repeat taps do not each reach onClick; the anonymous class captures
        // target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call this same onClick, so the activity can tell them apart
                // only through the View passed in, for example by its id.
                target.onClick(v);
            }
        });
        // Reuses the local view variable for the second clickable view; the first one is already
        // stored in addOtherCheckView.
        view = Utils.findRequiredView(source, R.id.iv_allover_check_ocr, "field 'ivAlloverCheckOcr' and method 'onClick'");
        target.ivAlloverCheckOcr = Utils.castView(view, R.id.iv_allover_check_ocr, "field 'ivAlloverCheckOcr'", ImageView.class);
        alloverCheckOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAlloverCheckDesc = Utils.findRequiredViewAsType(source, R.id.et_allover_check_desc, "field 'etAlloverCheckDesc'", EditText.class);
        target.vAlloverLine1 = Utils.findRequiredView(source, R.id.v_allover_line_1, "field 'vAlloverLine1'");
        target.mSelectImageView = Utils.findRequiredViewAsType(source, R.id.siv, "field 'mSelectImageView'", SelectImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.tvReportAlert = Utils.findRequiredViewAsType(source, R.id.tv_report_alert, "field 'tvReportAlert'", TextView.class);
    }

    /**
     * Reads target into a local and nulls the field before any clearing, so a second call fails
     * with IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditCheckReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set so the activity no longer holds the views after
        // unbinding.
        target.tvTemperatureTip = null;
        target.etPatientTemperature = null;
        target.tvTemperatureUnit = null;
        target.vLine1 = null;
        target.tvPulseTip = null;
        target.etPulse = null;
        target.tvPulseUnit = null;
        target.vLine2 = null;
        target.tvBreatheTip = null;
        target.etBreathe = null;
        target.tvBreatheUnit = null;
        target.vLine3 = null;
        target.tvBloodPressureTip = null;
        target.etBloodPressureLow = null;
        target.tvBloodPressureDivide = null;
        target.etBloodPressureHeight = null;
        target.tvBloodPressureUnit = null;
        target.llOtherCheckList = null;
        target.llAddOtherCheck = null;
        target.ivAlloverCheckOcr = null;
        target.etAlloverCheckDesc = null;
        target.vAlloverLine1 = null;
        target.mSelectImageView = null;
        target.llMain = null;
        target.tvReportAlert = null;

        // Removing each listener drops the anonymous object and the activity reference it
        // captured; the stored views are then released too.
        addOtherCheckView.setOnClickListener(null);
        addOtherCheckView = null;
        alloverCheckOcrView.setOnClickListener(null);
        alloverCheckOcrView = null;
    }
}
