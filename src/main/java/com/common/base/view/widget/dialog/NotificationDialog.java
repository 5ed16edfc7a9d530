/*
 * Shows a PatientConsultInfo's title and content in an AlertDialog hosted by a DialogFragment,
 * with one button that dismisses it. newInstance stores the info in the arguments. setDismissible
 * or setFlag, called before showing, decides whether back and outside taps close the dialog, and
 * that choice survives recreation through the saved state.
 */
package com.common.base.view.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.common.base.model.PatientConsultInfo;

/**
 * A notice (title and text) the user reads and closes. Dismissible: a tap outside or back also
 * closes it. Flag: the notice must be confirmed, so it is kept until its button is pressed.
 */
public class NotificationDialog extends DialogFragment {
    private static final String KEY_INFO = "info";
    private static final String KEY_DISMISSIBLE = "dismissible";
    /**
     * Defaults to false, so unless it is set the notice closes only with its button. It is kept
     * outside the arguments.
     */
    private boolean dismissible;

    public static NotificationDialog newInstance(PatientConsultInfo info) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, info);
        dialog.setArguments(args);
        return dialog;
    }

    public NotificationDialog setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    public NotificationDialog setFlag(boolean mustConfirm) {
        // The inverse of setDismissible: setFlag(true) means the notice must be confirmed and
        // cannot be dismissed.
        return setDismissible(!mustConfirm);
    }

    public void showDialog(FragmentManager fragmentManager) {
        // After the manager has saved its state, show would throw an IllegalStateException, so the
        // dialog is skipped instead.
        if (!fragmentManager.isStateSaved()) {
            show(fragmentManager, "NotificationDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatientConsultInfo info = getArguments() == null ? null : (PatientConsultInfo) getArguments().getSerializable(KEY_INFO);
        if (savedInstanceState != null) {
            // Restores the flag after recreation, since a new instance starts with false.
            dismissible = savedInstanceState.getBoolean(KEY_DISMISSIBLE, dismissible);
        }
        setCancelable(dismissible);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(info == null ? null : info.title)
                .setMessage(info == null ? null : info.content)
                .setPositiveButton("我知道了", (d, which) -> dismiss())
                .create();
        // setCancelable covers the back key; this covers taps outside.
        dialog.setCanceledOnTouchOutside(dismissible);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_DISMISSIBLE, dismissible);
    }
}
