/*
 * Fills the five view fields of the append-content popup's ViewHolder from its inflated layout and
 * sets them to null on unbind. A lookup throws an IllegalStateException naming the field when an
 * id is missing or the view has another class. The layout must therefore provide all five views
 * with matching types.
 */
package com.galdalix.expert.cases.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

public class AddContentPopWindow$ViewHolder_ViewBinding implements Unbinder {
    private AddContentPopWindow.ViewHolder target;

    @UiThread
    public AddContentPopWindow$ViewHolder_ViewBinding(AddContentPopWindow.ViewHolder target, View source) {
        this.target = target;

        target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        target.rvAddRequest = Utils.findRequiredViewAsType(source, R.id.rv_add_request, "field 'rvAddRequest'", RecyclerView.class);
        target.etAddDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_add_diagnosis, "field 'etAddDiagnosis'", EditText.class);
        // siv must be a SelectImageView; the popup uses this widget to pick and upload images.
        target.siv = Utils.findRequiredViewAsType(source, R.id.siv, "field 'siv'", SelectImageView.class);
        target.btnAddContent = Utils.findRequiredViewAsType(source, R.id.btn_add_content, "field 'btnAddContent'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddContentPopWindow.ViewHolder target = this.target;
        // target becomes null after the first unbind, so calling unbind again throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExit = null;
        target.rvAddRequest = null;
        target.etAddDiagnosis = null;
        target.siv = null;
        target.btnAddContent = null;
    }
}
