/*
 * Binds tvMyChannelTip and tvEditTag of a MyChannelTipItemHelper.ViewHolder to TextViews found by
 * id, and clears them on unbind. Each lookup fails if its id is missing or the view is not a
 * TextView. unbind drops the target first, so a second call throws.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class MyChannelTipItemHelper$ViewHolder_ViewBinding implements Unbinder {
    private MyChannelTipItemHelper.ViewHolder target;

    @UiThread
    public MyChannelTipItemHelper$ViewHolder_ViewBinding(MyChannelTipItemHelper.ViewHolder target, View source) {
        this.target = target;

        target.tvMyChannelTip = Utils.findRequiredViewAsType(source, R.id.tv_my_channel_tip, "field 'tvMyChannelTip'", TextView.class);
        target.tvEditTag = Utils.findRequiredViewAsType(source, R.id.tv_edit_tag, "field 'tvEditTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChannelTipItemHelper.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMyChannelTip = null;
        target.tvEditTag = null;
    }
}
