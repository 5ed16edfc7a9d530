/*
 * Binds the views of the ameeting_view_alive_setting layout to typed final fields so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or from bind directly on a root they inflated themselves. bind looks up
 * each required child in a fixed order and throws on the first one absent, so a returned binding
 * always has every field set. The instance keeps only view references; all UI state lives in the
 * views.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.NinePalacesView;

/**
 * Holds fourteen child views plus the RelativeLayout root, all final and assigned once in the
 * private constructor, so each binding stays tied to the one view tree it was built from.
 */
public final class AmeetingViewAliveSettingBinding implements ViewBinding {
    /**
     * Returned through getRoot; it is the same object that was passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLiveSettingSign;
    @NonNull
    public final ImageView ivSettingDelete;
    @NonNull
    public final ImageView ivSettingSelectAll;
    @NonNull
    public final LinearLayout llHintToast;
    @NonNull
    public final NinePalacesView nineView;
    @NonNull
    public final RecyclerView rvSetting;
    @NonNull
    public final TextView tvSettingApplyLive;
    @NonNull
    public final TextView tvSettingFinishLive;
    @NonNull
    public final TextView tvSettingHint;
    @NonNull
    public final TextView tvSettingPleaseSelect;
    @NonNull
    public final TextView tvSettingRefresh;
    @NonNull
    public final TextView tvSettingSelectAll;
    @NonNull
    public final TextView tvSettingStartLive;
    @NonNull
    public final TextView tvSettingVideoHint;
    /**
     * Private, so only bind creates instances, and it does so only after every argument has been
     * found non-null.
     */
    private AmeetingViewAliveSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLiveSettingSign, @NonNull ImageView ivSettingDelete,
            @NonNull ImageView ivSettingSelectAll, @NonNull LinearLayout llHintToast,
            @NonNull NinePalacesView nineView, @NonNull RecyclerView rvSetting,
            @NonNull TextView tvSettingApplyLive, @NonNull TextView tvSettingFinishLive,
            @NonNull TextView tvSettingHint, @NonNull TextView tvSettingPleaseSelect,
            @NonNull TextView tvSettingRefresh, @NonNull TextView tvSettingSelectAll,
            @NonNull TextView tvSettingStartLive, @NonNull TextView tvSettingVideoHint) {
        this.rootView = rootView;
        this.ivLiveSettingSign = ivLiveSettingSign;
        this.ivSettingDelete = ivSettingDelete;
        this.ivSettingSelectAll = ivSettingSelectAll;
        this.llHintToast = llHintToast;
        this.nineView = nineView;
        this.rvSetting = rvSetting;
        this.tvSettingApplyLive = tvSettingApplyLive;
        this.tvSettingFinishLive = tvSettingFinishLive;
        this.tvSettingHint = tvSettingHint;
        this.tvSettingPleaseSelect = tvSettingPleaseSelect;
        this.tvSettingRefresh = tvSettingRefresh;
        this.tvSettingSelectAll = tvSettingSelectAll;
        this.tvSettingStartLive = tvSettingStartLive;
        this.tvSettingVideoHint = tvSettingVideoHint;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
     * RelativeLayout members without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewAliveSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root produce no layout params and the
        // view is left detached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewAliveSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is asked for: the parent is still
        // used to build layout params, and the value returned is the layout's own root rather than
        // the parent, which bind needs to search its children.
        View root = inflater.inflate(R.layout.ameeting_view_alive_setting, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewAliveSettingBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in id.
        int id;
        // Each step sets id before searching, so a null result breaks out with id naming that
        // view; for example, if only tv_setting_hint is absent, the eight lookups before it
        // succeed and the message ends with its name, as in package:id/tv_setting_hint.
        missingId: {
            id = R.id.iv_live_setting_sign;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id; a view of another class under this id fails on the implicit cast instead of
            // reaching the null check.
            ImageView ivLiveSettingSign = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveSettingSign == null) {
                break missingId;
            }

            id = R.id.iv_setting_delete;
            ImageView ivSettingDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingDelete == null) {
                break missingId;
            }

            id = R.id.iv_setting_select_all;
            ImageView ivSettingSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingSelectAll == null) {
                break missingId;
            }

            id = R.id.ll_hint_toast;
            LinearLayout llHintToast = ViewBindings.findChildViewById(rootView, id);
            if (llHintToast == null) {
                break missingId;
            }

            id = R.id.nine_view;
            NinePalacesView nineView = ViewBindings.findChildViewById(rootView, id);
            if (nineView == null) {
                break missingId;
            }

            id = R.id.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvSetting == null) {
                break missingId;
            }

            id = R.id.tv_setting_apply_live;
            TextView tvSettingApplyLive = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingApplyLive == null) {
                break missingId;
            }

            id = R.id.tv_setting_finish_live;
            TextView tvSettingFinishLive = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingFinishLive == null) {
                break missingId;
            }

            id = R.id.tv_setting_hint;
            TextView tvSettingHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingHint == null) {
                break missingId;
            }

            id = R.id.tv_setting_please_select;
            TextView tvSettingPleaseSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingPleaseSelect == null) {
                break missingId;
            }

            id = R.id.tv_setting_refresh;
            TextView tvSettingRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingRefresh == null) {
                break missingId;
            }

            id = R.id.tv_setting_select_all;
            TextView tvSettingSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_setting_start_live;
            TextView tvSettingStartLive = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingStartLive == null) {
                break missingId;
            }

            id = R.id.tv_setting_video_hint;
            TextView tvSettingVideoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingVideoHint == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root cast needs the layout
            // root to be a RelativeLayout; any other root type throws ClassCastException here.
            return new AmeetingViewAliveSettingBinding((RelativeLayout) rootView, ivLiveSettingSign,
                    ivSettingDelete, ivSettingSelectAll, llHintToast, nineView, rvSetting,
                    tvSettingApplyLive, tvSettingFinishLive, tvSettingHint, tvSettingPleaseSelect,
                    tvSettingRefresh, tvSettingSelectAll, tvSettingStartLive, tvSettingVideoHint);
        }
        // getResourceName turns the int id back into a package:type/entry string for the message;
        // it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is reported, even when several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
