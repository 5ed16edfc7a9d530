/*
 * Assigns TalkAct's view fields by id from a root view and routes clicks on the "+" image, the
 * send button and the interaction text to TalkAct.onClick through debouncing listeners. unbind
 * reverses all of this and can run only once per binding.
 */
package com.galdalix.expert.cases.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.AbPullToRefreshView;
import com.galdalix.expert.cases.R;

public class TalkAct_ViewBinding implements Unbinder {
    private TalkAct target;

    /**
     * Held so that unbind can detach the click listeners it attached.
     */
    private View viewImageAdd;
    private View viewTalkSend;
    private View viewTalkInteraction;

    @UiThread
    public TalkAct_ViewBinding(TalkAct target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TalkAct_ViewBinding(final TalkAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails at binding time.
        target.listTalkContent = Utils.findRequiredViewAsType(source, R.id.list_talk_content, "field 'listTalkContent'", ListView.class);
        target.loadingRefresh = Utils.findRequiredViewAsType(source, R.id.loading_refresh, "field 'loadingRefresh'", AbPullToRefreshView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onClick'");
        target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
        viewImageAdd = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, limiting double taps before TalkAct's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.talkInput = Utils.findRequiredViewAsType(source, R.id.talk_input, "field 'talkInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.talk_send, "field 'talkSend' and method 'onClick'");
        target.talkSend = Utils.castView(view, R.id.talk_send, "field 'talkSend'", TextView.class);
        viewTalkSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlShowBtn = Utils.findRequiredViewAsType(source, R.id.rl_show_btn, "field 'rlShowBtn'", RelativeLayout.class);
        target.rlTalkAdd = Utils.findRequiredViewAsType(source, R.id.rl_talk_add, "field 'rlTalkAdd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_talk_interaction, "field 'tvTalkInteraction' and method 'onClick'");
        target.tvTalkInteraction = Utils.castView(view, R.id.tv_talk_interaction, "field 'tvTalkInteraction'", TextView.class);
        viewTalkInteraction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTalkAct = Utils.findRequiredViewAsType(source, R.id.rl_talk_act, "field 'rlTalkAct'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkAct target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listTalkContent = null;
        target.loadingRefresh = null;
        target.llEmpty = null;
        target.imageAdd = null;
        target.talkInput = null;
        target.talkSend = null;
        target.rlShowBtn = null;
        target.rlTalkAdd = null;
        target.tvTalkInteraction = null;
        target.rlTalkAct = null;

        // Detaching the listeners keeps the views from holding the activity through their
        // anonymous click handlers.
        viewImageAdd.setOnClickListener(null);
        viewImageAdd = null;
        viewTalkSend.setOnClickListener(null);
        viewTalkSend = null;
        viewTalkInteraction.setOnClickListener(null);
        viewTalkInteraction = null;
    }
}
