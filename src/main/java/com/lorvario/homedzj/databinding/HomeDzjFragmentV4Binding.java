/*
 * Holds typed references to the views of the home_dzj_fragment_v4 layout. Besides the refresh,
 * scroller, list and empty-state views, it covers a top bar made of topBar, topBarSpace, search,
 * chat, clientService and messageCount. inflate builds the layout and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks twenty-one child ids in a
 * fixed order and throws on the first one absent, so every public field of a returned binding is
 * non-null. getRoot and rootParent return the same RelativeLayout instance.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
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
 * Typed references to the views of R.layout.home_dzj_fragment_v4. flyTipToLogin is a
 * RelativeLayout here, not the FrameLayout of the v3 layout. messageCount and appBar are bound
 * only as View, so any view class with those ids is accepted.
 */
public final class HomeDzjFragmentV4Binding implements ViewBinding {
    /**
     * The layout root; the same object bind stores in rootParent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View appBar;

    /**
     * Bound as AppCompatImageView, so a view under the chat id of another class makes bind throw
     * ClassCastException. The same holds for clientService and search.
     */
    @NonNull
    public final AppCompatImageView chat;

    @NonNull
    public final AppCompatImageView clientService;

    @NonNull
    public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final RelativeLayout flyTipToLogin;

    @NonNull
    public final View messageCount;

    @NonNull
    public final ImageView practiceDynamicBg;

    @NonNull
    public final CommonEmptyView practiceDynamicEmptyView;

    @NonNull
    public final RelativeLayout practiceDynamicFragment;

    @NonNull
    public final RecyclerView practiceDynamicRecyclerView;

    /**
     * Looked up under R.id.rlyBar and required like every other child, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final RelativeLayout rlyBar;

    @NonNull
    public final RelativeLayout rlyMain;

    /**
     * The root itself, taken by cast in bind because child lookup never matches the root.
     */
    @NonNull
    public final RelativeLayout rootParent;

    @NonNull
    public final MaxRecyclerView rv;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final AppCompatImageView search;

    @NonNull
    public final VpSwipeRefreshLayout swipeLayout;

    @NonNull
    public final ImageView title;

    @NonNull
    public final LinearLayout topBar;

    /**
     * Typed as androidx.legacy.widget.Space, not android.widget.Space, so the view under
     * topBarSpace must be that class for the typed assignment in bind to succeed.
     */
    @NonNull
    public final Space topBarSpace;

    @NonNull
    public final ImageView viewAppBarBg;

    /**
     * Private, so instances come only from bind after all twenty-one lookups and the root cast
     * have succeeded.
     */
    private HomeDzjFragmentV4Binding(@NonNull RelativeLayout rootView, @NonNull View appBar,
            @NonNull AppCompatImageView chat, @NonNull AppCompatImageView clientService,
            @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
            @NonNull CommonEmptyView emptyView, @NonNull RelativeLayout flyTipToLogin,
            @NonNull View messageCount, @NonNull ImageView practiceDynamicBg,
            @NonNull CommonEmptyView practiceDynamicEmptyView,
            @NonNull RelativeLayout practiceDynamicFragment,
            @NonNull RecyclerView practiceDynamicRecyclerView, @NonNull RelativeLayout rlyBar,
            @NonNull RelativeLayout rlyMain, @NonNull RelativeLayout rootParent,
            @NonNull MaxRecyclerView rv, @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull AppCompatImageView search, @NonNull VpSwipeRefreshLayout swipeLayout,
            @NonNull ImageView title, @NonNull LinearLayout topBar, @NonNull Space topBarSpace,
            @NonNull ImageView viewAppBarBg) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.chat = chat;
        this.clientService = clientService;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.flyTipToLogin = flyTipToLogin;
        this.messageCount = messageCount;
        this.practiceDynamicBg = practiceDynamicBg;
        this.practiceDynamicEmptyView = practiceDynamicEmptyView;
        this.practiceDynamicFragment = practiceDynamicFragment;
        this.practiceDynamicRecyclerView = practiceDynamicRecyclerView;
        this.rlyBar = rlyBar;
        this.rlyMain = rlyMain;
        this.rootParent = rootParent;
        this.rv = rv;
        this.scrollerLayout = scrollerLayout;
        this.search = search;
        this.swipeLayout = swipeLayout;
        this.title = title;
        this.topBar = topBar;
        this.topBarSpace = topBarSpace;
        this.viewAppBarBg = viewAppBarBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the layout_ attributes on the root element are not applied and the
     * returned root is unattached.
     */
    @NonNull
    public static HomeDzjFragmentV4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDzjFragmentV4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root and not parent, while
        // a non-null parent still supplies LayoutParams. The root is attached by the next step
        // when asked, which requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.home_dzj_fragment_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the RelativeLayout root of this layout. Each id is searched with
     * ViewBindings.findChildViewById, which looks only at the root's descendants. A found view of
     * the wrong class fails with ClassCastException at its assignment instead of reaching the
     * missing-view throw.
     */
    @NonNull
    public static HomeDzjFragmentV4Binding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw with id still holding the id just
        // searched. For example, with the first six views present and messageCount absent, id is
        // R.id.messageCount at the throw, and rlyBar onward are never searched.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.chat;
            AppCompatImageView chat = ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.clientService;
            AppCompatImageView clientService = ViewBindings.findChildViewById(rootView, id);
            if (clientService == null) {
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
            RelativeLayout flyTipToLogin = ViewBindings.findChildViewById(rootView, id);
            if (flyTipToLogin == null) {
                break missingId;
            }

            id = R.id.messageCount;
            View messageCount = ViewBindings.findChildViewById(rootView, id);
            if (messageCount == null) {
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

            id = R.id.rlyBar;
            RelativeLayout rlyBar = ViewBindings.findChildViewById(rootView, id);
            if (rlyBar == null) {
                break missingId;
            }

            // The resource id is rly_main while the field is rlyMain, so a search for the id in
            // the layout must use the underscored form.
            id = R.id.rly_main;
            RelativeLayout rlyMain = ViewBindings.findChildViewById(rootView, id);
            if (rlyMain == null) {
                break missingId;
            }

            // A cast, not a lookup, placed after thirteen successful lookups. A root that is not a
            // RelativeLayout therefore throws ClassCastException here only if every earlier id was
            // found.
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

            id = R.id.search;
            AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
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

            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.topBarSpace;
            Space topBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (topBarSpace == null) {
                break missingId;
            }

            id = R.id.viewAppBarBg;
            ImageView viewAppBarBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBarBg == null) {
                break missingId;
            }

            // Twenty-three arguments: rootView and rootParent are the same object, and the other
            // twenty-one each passed a null check.
            return new HomeDzjFragmentV4Binding((RelativeLayout) rootView, appBar, chat,
                    clientService, coordinatorLayout, emptyView, flyTipToLogin, messageCount, practiceDynamicBg, practiceDynamicEmptyView, practiceDynamicFragment,
                    practiceDynamicRecyclerView, rlyBar, rlyMain, rootParent, rv, scrollerLayout,
                    search, swipeLayout, title, topBar, topBarSpace, viewAppBarBg);
        }
        // Maps the id left by the break to its package:type/entry resource name, so the exception
        // message names the view, e.g. ending in id/messageCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
