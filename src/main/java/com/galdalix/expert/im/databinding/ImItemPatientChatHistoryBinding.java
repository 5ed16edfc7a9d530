/*
 * Wraps the im_item_patient_chat_history layout, which holds a patient photo and five text views
 * for last message, last time, patient info, name and unread count. inflate creates the view and
 * optionally adds it to a parent, then hands it to bind. bind resolves all six children in a fixed
 * order and throws on the first one missing. Only a fully resolved set of views reaches the
 * private constructor.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImItemPatientChatHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPatientPhoto;

    @NonNull
    public final TextView tvLastMessage;

    @NonNull
    public final TextView tvLastTime;

    @NonNull
    public final TextView tvPatientInfo;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvUnreadMessageCount;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private ImItemPatientChatHistoryBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView ivPatientPhoto, @NonNull TextView tvLastMessage,
                                           @NonNull TextView tvLastTime, @NonNull TextView tvPatientInfo,
                                           @NonNull TextView tvPatientName, @NonNull TextView tvUnreadMessageCount) {
        this.rootView = rootView;
        this.ivPatientPhoto = ivPatientPhoto;
        this.tvLastMessage = tvLastMessage;
        this.tvLastTime = tvLastTime;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientName = tvPatientName;
        this.tvUnreadMessageCount = tvUnreadMessageCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemPatientChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemPatientChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated without attaching so the parent's layout params are used, then attached
        // explicitly when attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.im_item_patient_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemPatientChatHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run photo first, then last message, last time, info, name and unread count; id
        // is set before each, so if both the photo and the name are missing, only iv_patient_photo
        // is reported.
        missingId: {
            id = R.id.iv_patient_photo;
            ImageView ivPatientPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPatientPhoto == null) {
                break missingId;
            }

            // The ID resource keeps its mixed-case name tv_last_Message; the field name is derived
            // from it in camel case.
            id = R.id.tv_last_Message;
            TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMessage == null) {
                break missingId;
            }

            id = R.id.tv_last_time;
            TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.tv_patient_info;
            TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientInfo == null) {
                break missingId;
            }

            id = R.id.tv_patient_name;
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_unread_message_count;
            TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadMessageCount == null) {
                break missingId;
            }

            // Casting requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ImItemPatientChatHistoryBinding((RelativeLayout) rootView, ivPatientPhoto,
                    tvLastMessage, tvLastTime, tvPatientInfo, tvPatientName, tvUnreadMessageCount);
        }
        // Resolves the stored ID to its full resource name so the exception text identifies the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
