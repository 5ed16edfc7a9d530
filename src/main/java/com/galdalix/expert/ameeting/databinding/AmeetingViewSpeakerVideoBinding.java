/*
 * Binds the views of the ameeting_view_speaker_video layout: the root ConstraintLayout, two
 * FrameLayout containers, the avatar image and its LinearLayout, two Space views and a name
 * TextView. inflate creates the view tree and hands it to bind. bind looks up each required child
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * it could not find. The constructor is private, so instances come only from inflate or bind.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;

public final class AmeetingViewSpeakerVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root; the root layout is exposed under this name as well.
     */
    @NonNull
    public final ConstraintLayout csSpeakerVideo;

    @NonNull
    public final FrameLayout flSpeakerSmallVideo;

    @NonNull
    public final FrameLayout flSpeakerVideo;

    @NonNull
    public final ImageView imSpeakerAvatar;

    @NonNull
    public final LinearLayout llSpeakerAvatar;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final TextView tvSpeakerNameTip;

    private AmeetingViewSpeakerVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csSpeakerVideo, @NonNull FrameLayout flSpeakerSmallVideo,
            @NonNull FrameLayout flSpeakerVideo, @NonNull ImageView imSpeakerAvatar,
            @NonNull LinearLayout llSpeakerAvatar, @NonNull Space spaceLeft, @NonNull Space spaceTop,
            @NonNull TextView tvSpeakerNameTip) {
        this.rootView = rootView;
        this.csSpeakerVideo = csSpeakerVideo;
        this.flSpeakerSmallVideo = flSpeakerSmallVideo;
        this.flSpeakerVideo = flSpeakerVideo;
        this.imSpeakerAvatar = imSpeakerAvatar;
        this.llSpeakerAvatar = llSpeakerAvatar;
        this.spaceLeft = spaceLeft;
        this.spaceTop = spaceTop;
        this.tvSpeakerNameTip = tvSpeakerNameTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewSpeakerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewSpeakerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters, while
        // attaching happens only through addView below when requested, so the view is never added
        // twice.
        View root = inflater.inflate(R.layout.ameeting_view_speaker_video, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewSpeakerVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException rather than with the missing-view error.
            ConstraintLayout csSpeakerVideo = (ConstraintLayout) rootView;
            // Each id is stored before its lookup so that, on a break, id names the missing view.
            // Example: if fl_speaker_small_video is found but fl_speaker_video is not, id holds
            // R.id.fl_speaker_video, the message below carries that resource name, and the later
            // views are never looked up.
            id = R.id.fl_speaker_small_video;
            FrameLayout flSpeakerSmallVideo = ViewBindings.findChildViewById(rootView, id);
            if (flSpeakerSmallVideo == null) {
                break missingId;
            }

            id = R.id.fl_speaker_video;
            FrameLayout flSpeakerVideo = ViewBindings.findChildViewById(rootView, id);
            if (flSpeakerVideo == null) {
                break missingId;
            }

            id = R.id.im_speaker_avatar;
            ImageView imSpeakerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imSpeakerAvatar == null) {
                break missingId;
            }

            id = R.id.ll_speaker_avatar;
            LinearLayout llSpeakerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (llSpeakerAvatar == null) {
                break missingId;
            }

            id = R.id.space_left;
            Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_speaker_name_tip;
            TextView tvSpeakerNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakerNameTip == null) {
                break missingId;
            }

            return new AmeetingViewSpeakerVideoBinding((ConstraintLayout) rootView, csSpeakerVideo, flSpeakerSmallVideo,
                    flSpeakerVideo, imSpeakerAvatar, llSpeakerAvatar, spaceLeft, spaceTop, tvSpeakerNameTip);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
