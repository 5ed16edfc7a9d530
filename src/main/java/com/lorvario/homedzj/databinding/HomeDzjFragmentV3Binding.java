/*
 * Holds typed references to the views of the home_dzj_fragment_v3 layout. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or from bind called directly
 * on a root inflated elsewhere. bind searches the child ids in a fixed order and stops at the
 * first one absent, so the error always names the earliest missing view in that order. The root is
 * stored twice: as the private rootView returned by getRoot and as the public rootParent, and it
 * must be a RelativeLayout.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.CommonEmptyView;
import com.common.base.view.widget.MaxRecyclerView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.homedzj.R;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Typed references to the views of R.layout.home_dzj_fragment_v3. Every field is set once, in
 * the constructor. Every view except rootParent must be found under the root, or bind() throws.
 */
public final class HomeDzjFragmentV3Binding implements ViewBinding {
    /**
     * The inflated layout root; bind passes the same object here and to rootParent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so any view class under the appBar id is accepted by bind.
     */
    @NonNull
    public final View appBar;

    @NonNull
    public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final FrameLayout flyTipToLogin;

    @NonNull
    public final ImageView practiceDynamicBg;

    @NonNull
    public final CommonEmptyView practiceDynamicEmptyView;

    @NonNull
    public final RelativeLayout practiceDynamicFragment;

    @NonNull
    public final RecyclerView practiceDynamicRecyclerView;

    @NonNull
    public final RelativeLayout rlyMain;

    /**
     * The root itself, not a child, so bind takes it by cast instead of by id lookup.
     */
    @NonNull
    public final RelativeLayout rootParent;

    @NonNull
    public final MaxRecyclerView rv;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final VpSwipeRefreshLayout swipeLayout;

    @NonNull
    public final ImageView title;

    @NonNull
    public final ImageView viewAppBarBg;

    /**
     * Private, so instances come only from bind, after every view argument has passed its null
     * check.
     */
    private HomeDzjFragmentV3Binding(@NonNull RelativeLayout rootView, @NonNull View appBar,
            @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
            @NonNull CommonEmptyView emptyView, @NonNull FrameLayout flyTipToLogin,
            @NonNull ImageView practiceDynamicBg, @NonNull CommonEmptyView practiceDynamicEmptyView,
            @NonNull RelativeLayout practiceDynamicFragment,
            @NonNull RecyclerView practiceDynamicRecyclerView, @NonNull RelativeLayout rlyMain,
            @NonNull RelativeLayout rootParent, @NonNull MaxRecyclerView rv,
            @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull ImageView title,
            @NonNull ImageView viewAppBarBg) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.flyTipToLogin = flyTipToLogin;
        this.practiceDynamicBg = practiceDynamicBg;
        this.practiceDynamicEmptyView = practiceDynamicEmptyView;
        this.practiceDynamicFragment = practiceDynamicFragment;
        this.practiceDynamicRecyclerView = practiceDynamicRecyclerView;
        this.rlyMain = rlyMain;
        this.rootParent = rootParent;
        this.rv = rv;
        this.scrollerLayout = scrollerLayout;
        this.swipeLayout = swipeLayout;
        this.title = title;
        this.viewAppBarBg = viewAppBarBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root element are not applied and
     * the root is left unattached.
     */
    @NonNull
    public static HomeDzjFragmentV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDzjFragmentV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the
        // parent's type while still returning the inflated root rather than parent. The root is
        // attached by the next step only when asked. With attachToParent true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.home_dzj_fragment_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be this layout's RelativeLayout root. ViewBindings.findChildViewById
     * searches only the root's descendants, never the root itself. A view found under an id but of
     * another class fails with ClassCastException at its typed assignment rather than as a missing
     * view.
     */
    @NonNull
    public static HomeDzjFragmentV3Binding bind(@NonNull View rootView) {
        int id;
        // The labelled block is only a jump target: each break skips the return and lands on the
        // throw with id still holding the id that was not found. For example, with appBar and
        // coordinatorLayout present but emptyView absent, id is R.id.emptyView at the throw, and
        // the ids after it are never searched.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CanInterceptTouchCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.flyTipToLogin;
            FrameLayout flyTipToLogin = ViewBindings.findChildViewById(rootView, id);
            if (flyTipToLogin == null) {
                break missingId;
            }

            id = R.id.practiceDynamicBg;
            ImageView practiceDynamicBg = ViewBindings.findChildViewById(rootView, id);
            if (practiceDynamicBg == null) {
                break missingId;
            }

            id = R.id.practiceDynamicEmptyView;
            CommonEmptyView practiceDynamicEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDynamicEmptyView == null) {
                break missingId;
            }

            id = R.id.practiceDynamicFragment;
            RelativeLayout practiceDynamicFragment = ViewBindings.findChildViewById(rootView, id);
            if (practiceDynamicFragment == null) {
                break missingId;
            }

            id = R.id.practiceDynamicRecyclerView;
            RecyclerView practiceDynamicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDynamicRecyclerView == null) {
                break missingId;
            }

            id = R.id.rly_main;
            RelativeLayout rlyMain = ViewBindings.findChildViewById(rootView, id);
            if (rlyMain == null) {
                break missingId;
            }

            // Not looked up, since findChildViewById never matches the root. A root that is not a
            // RelativeLayout throws ClassCastException here, and only once the nine lookups above
            // have succeeded.
            RelativeLayout rootParent = (RelativeLayout) rootView;

            id = R.id.rv;
            MaxRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.scrollerLayout;
            ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewAppBarBg;
            ImageView viewAppBarBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBarBg == null) {
                break missingId;
            }

            // Sixteen arguments, all non-null: rootView and rootParent are the same object, and
            // each of the other fourteen passed its null check.
            return new HomeDzjFragmentV3Binding((RelativeLayout) rootView, appBar, coordinatorLayout,
                    emptyView, flyTipToLogin, practiceDynamicBg, practiceDynamicEmptyView,
                    practiceDynamicFragment, practiceDynamicRecyclerView, rlyMain, rootParent, rv,
                    scrollerLayout, swipeLayout, title, viewAppBarBg);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message ends in something like id/emptyView rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
