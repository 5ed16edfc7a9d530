/*
 * Binds ivTagType, tvTag and rlContent of a MyChannelItemHelper.ViewHolder to widgets found by id
 * in the item view, and clears them on unbind. Each lookup fails if its id is missing or the view
 * has a different type. unbind drops the target first, so a second call throws.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.FontFitTextView;
import com.galdalix.expert.cases.R;

public class MyChannelItemHelper$ViewHolder_ViewBinding implements Unbinder {
    private MyChannelItemHelper.ViewHolder target;

    @UiThread
    public MyChannelItemHelper$ViewHolder_ViewBinding(MyChannelItemHelper.ViewHolder target, View source) {
        this.target = target;

        target.ivTagType = Utils.findRequiredViewAsType(source, R.id.iv_tag_type, "field 'ivTagType'", ImageView.class);
        // The tv_tag view in the layout must be a FontFitTextView, or this lookup fails.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", FontFitTextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChannelItemHelper.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTagType = null;
        target.tvTag = null;
        target.rlContent = null;
    }
}
