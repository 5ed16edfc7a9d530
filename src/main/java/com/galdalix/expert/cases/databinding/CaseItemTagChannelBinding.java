/*
 * Binds the tag channel item, a RelativeLayout root holding a tag-type ImageView and a
 * FontFitTextView for the tag text. bind finds those two children and reuses the root itself as
 * rlContent, so getRoot and rlContent are one object. inflate always ends in bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.FontFitTextView;
import com.galdalix.expert.cases.R;

public final class CaseItemTagChannelBinding implements ViewBinding {

    @NonNull
    public final ImageView ivTagType;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by ID: bind passes the root RelativeLayout here, so changing rlContent's
     * layout params or children changes the root.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final FontFitTextView tvTag;

    private CaseItemTagChannelBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull FontFitTextView fontFitTextView) {
        this.rootView = relativeLayout;
        this.ivTagType = imageView;
        this.rlContent = relativeLayout2;
        this.tvTag = fontFitTextView;
    }

    @NonNull
    public static CaseItemTagChannelBinding bind(@NonNull View view) {
        int id = R.id.iv_tag_type;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast happens only after iv_tag_type is found. A layout missing that ID therefore
            // reports the missing view before a non-RelativeLayout root can cause a
            // ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.tv_tag;
            FontFitTextView fontFitTextView = (FontFitTextView) ViewBindings.findChildViewById(view, id);
            if (fontFitTextView != null) {
                return new CaseItemTagChannelBinding(relativeLayout, imageView, relativeLayout, fontFitTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CaseItemTagChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemTagChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, since the view is added by hand after
        // inflating with attachToRoot false.
        View viewInflate = layoutInflater.inflate(R.layout.case_item_tag_channel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
