/*
 * Fills the three view fields of the template popup's ViewHolder from an inflated layout and sets
 * them back to null on unbind. Each lookup fails at once if the id is missing or if the view has
 * another type.
 */
package com.galdalix.expert.cases.view.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class CaseTemplatePopWindow$ViewHolder_ViewBinding implements Unbinder {
    private CaseTemplatePopWindow.ViewHolder target;

    @UiThread
    public CaseTemplatePopWindow$ViewHolder_ViewBinding(CaseTemplatePopWindow.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both that the view exists and its class, and the quoted
        // field name appears in the exception message.
        target.tvTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_template_title, "field 'tvTemplateTitle'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvTemplateContent = Utils.findRequiredViewAsType(source, R.id.tv_template_content, "field 'tvTemplateContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseTemplatePopWindow.ViewHolder target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTemplateTitle = null;
        target.ivDelete = null;
        target.tvTemplateContent = null;
    }
}
