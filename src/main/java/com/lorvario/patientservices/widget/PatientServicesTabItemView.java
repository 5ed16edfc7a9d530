/*
 * Builds one tab from an inflated layout. The constructor sets the title, then sets the starting
 * state through the same two setters a caller uses later, so a new tab starts with its badge
 * hidden.
 */
package com.lorvario.patientservices.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvario.patientservices.databinding.PatientServicesViewTabItemBinding;

/**
 * A tab of the patient-services page: its title, bold with a background while selected, and an
 * unread badge shown only for a positive count.
 */
public class PatientServicesTabItemView extends FrameLayout {
    private final PatientServicesViewTabItemBinding binding;

    public PatientServicesTabItemView(Context context, String title, boolean selected) {
        super(context);
        // Inflates straight into this FrameLayout (attach is true), so the binding's views are
        // children of this view.
        binding = PatientServicesViewTabItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvTitle.setText(title);
        setMessageNum(0);
        applySelection(selected);
    }

    public void applySelection(boolean selected) {
        binding.tvTitle.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        // INVISIBLE, not GONE, so the background keeps its space and the tab keeps its size when
        // the selection changes.
        binding.vBackground.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMessageNum(int num) {
        binding.tvNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Example: 5 shows "5" and 120 shows "99+". Zero or below hides the badge, though its text
        // is still set.
        binding.tvNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
