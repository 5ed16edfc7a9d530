/*
 * Wraps the views of the people_center_user_info_view layout in one object with a final field per
 * child, so callers reach them without repeated ID lookups. Control enters through either inflate
 * overload, which builds the view tree and hands its root to bind, or directly through bind for a
 * tree built elsewhere. bind looks up thirty child IDs in a fixed order and calls the private
 * constructor only once all are found, so no field of a built binding is ever null. A missing
 * child ends binding with a NullPointerException naming that child's resource.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.PeopleCenterMineActionsView;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.PeopleCenterSkilledDiseaseListView;

/**
 * Every field is final and set once in the constructor, which only bind calls, so a binding never
 * changes which views it refers to.
 */
public final class PeopleCenterUserInfoViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value of getRoot; it is the view passed to bind, not a
     * child found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is found by ID under the root in bind, in the order the fields are
     * declared; bind fails rather than leave any of them null.
     */
    @NonNull
    public final PeopleCenterMineActionsView actionsView;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ConstraintLayout clDoctorInfo;

    @NonNull
    public final FlexboxLayout flexboxDoctorInfo;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final RatioImageView ivLevel;

    @NonNull
    public final AppCompatImageView ivQrCode;

    @NonNull
    public final LinearLayout llDoctorData;

    @NonNull
    public final LinearLayout llDoctorDescription;

    @NonNull
    public final LinearLayout llDoctorDescriptionDiseases;

    @NonNull
    public final LinearLayout llDoctorKanban;

    @NonNull
    public final LinearLayout llDoctorSkilled;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llInfluence;

    @NonNull
    public final LinearLayout llLevelQrcode;

    @NonNull
    public final LinearLayout llPopularScienceContributor;

    @NonNull
    public final PeopleCenterSkilledDiseaseListView skilledDiseaseListView;

    @NonNull
    public final TextView toDoctorCertification;

    @NonNull
    public final TextView tvBrowsePopularityNum;

    @NonNull
    public final TextView tvDoctorDescription;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final TextView tvFollowNum;

    @NonNull
    public final TextView tvHospitalName;

    @NonNull
    public final TextView tvInfluence;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvServingResidentsNum;

    @NonNull
    public final TextView tvUnLoginHint;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, which has
     * already checked every argument; the constructor itself just stores the references.
     */
    private PeopleCenterUserInfoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PeopleCenterMineActionsView actionsView, @NonNull Barrier barrierBottom,
            @NonNull ConstraintLayout clDoctorInfo, @NonNull FlexboxLayout flexboxDoctorInfo,
            @NonNull AppCompatImageView ivAvatar, @NonNull RatioImageView ivLevel,
            @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout llDoctorData,
            @NonNull LinearLayout llDoctorDescription, @NonNull LinearLayout llDoctorDescriptionDiseases,
            @NonNull LinearLayout llDoctorKanban, @NonNull LinearLayout llDoctorSkilled,
            @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
            @NonNull LinearLayout llInfluence, @NonNull LinearLayout llLevelQrcode,
            @NonNull LinearLayout llPopularScienceContributor,
            @NonNull PeopleCenterSkilledDiseaseListView skilledDiseaseListView,
            @NonNull TextView toDoctorCertification, @NonNull TextView tvBrowsePopularityNum,
            @NonNull TextView tvDoctorDescription, @NonNull TextView tvEdit, @NonNull TextView tvFansNum,
            @NonNull TextView tvFollowNum, @NonNull TextView tvHospitalName,
            @NonNull TextView tvInfluence, @NonNull TextView tvNickname, @NonNull TextView tvPosition,
            @NonNull TextView tvServingResidentsNum, @NonNull TextView tvUnLoginHint) {
        this.rootView = rootView;
        this.actionsView = actionsView;
        this.barrierBottom = barrierBottom;
        this.clDoctorInfo = clDoctorInfo;
        this.flexboxDoctorInfo = flexboxDoctorInfo;
        this.ivAvatar = ivAvatar;
        this.ivLevel = ivLevel;
        this.ivQrCode = ivQrCode;
        this.llDoctorData = llDoctorData;
        this.llDoctorDescription = llDoctorDescription;
        this.llDoctorDescriptionDiseases = llDoctorDescriptionDiseases;
        this.llDoctorKanban = llDoctorKanban;
        this.llDoctorSkilled = llDoctorSkilled;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llInfluence = llInfluence;
        this.llLevelQrcode = llLevelQrcode;
        this.llPopularScienceContributor = llPopularScienceContributor;
        this.skilledDiseaseListView = skilledDiseaseListView;
        this.toDoctorCertification = toDoctorCertification;
        this.tvBrowsePopularityNum = tvBrowsePopularityNum;
        this.tvDoctorDescription = tvDoctorDescription;
        this.tvEdit = tvEdit;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvHospitalName = tvHospitalName;
        this.tvInfluence = tvInfluence;
        this.tvNickname = tvNickname;
        this.tvPosition = tvPosition;
        this.tvServingResidentsNum = tvServingResidentsNum;
        this.tvUnLoginHint = tvUnLoginHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Declared with the narrower ConstraintLayout return type instead of the interface's View,
        // so callers can use layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static PeopleCenterUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent type to build LayoutParams for, so the root's
        // own layout_ attributes are ignored until the view is given params by whatever container
        // it is later added to.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, parent.addView throws NullPointerException.
     */
    @NonNull
    public static PeopleCenterUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build LayoutParams of the parent's type from the
        // root's layout attributes, but attachToRoot is false so the call returns the layout's own
        // root rather than parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.people_center_user_info_view, parent, false);
        if (attachToParent) {
            // Appends root as the last child of parent, using the LayoutParams produced during
            // inflation.
            parent.addView(root);
        }
        // Binding immediately means a layout lacking any expected ID fails here, at inflation,
        // rather than when a field is first used.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants hold every required ID. Because lookups run in field
     * order, when several IDs are missing the error names the earliest one; for example, with both
     * ivAvatar and tv_edit absent, it reports the ivAvatar ID.
     */
    @NonNull
    public static PeopleCenterUserInfoViewBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // Each failed check breaks out of this labelled block and skips the return inside it, so
        // the error lines after the block run only when a child is missing.
        missingId: {
            // ViewBindings.findChildViewById searches each direct child of the root and that
            // child's subtree, excluding the root itself, and returns null when nothing matches.
            // The typed result is assigned without an explicit cast, so a view of the wrong class
            // under this ID throws ClassCastException here.
            id = R.id.actionsView;
            PeopleCenterMineActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }

            // A Barrier draws nothing, yet it is still required: removing it from the layout makes
            // binding fail even though nothing visible changes.
            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.cl_doctor_info;
            ConstraintLayout clDoctorInfo = ViewBindings.findChildViewById(rootView, id);
            if (clDoctorInfo == null) {
                break missingId;
            }

            id = R.id.flexbox_doctor_info;
            FlexboxLayout flexboxDoctorInfo = ViewBindings.findChildViewById(rootView, id);
            if (flexboxDoctorInfo == null) {
                break missingId;
            }

            // ivAvatar and ivQrCode must be AppCompatImageView, while iv_level must be a
            // RatioImageView; a view of another class under any of these IDs fails at the
            // assignment.
            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_level;
            RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ll_doctor_data;
            LinearLayout llDoctorData = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorData == null) {
                break missingId;
            }

            id = R.id.ll_doctor_description;
            LinearLayout llDoctorDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorDescription == null) {
                break missingId;
            }

            id = R.id.ll_doctor_description_diseases;
            LinearLayout llDoctorDescriptionDiseases = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorDescriptionDiseases == null) {
                break missingId;
            }

            id = R.id.ll_doctor_kanban;
            LinearLayout llDoctorKanban = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorKanban == null) {
                break missingId;
            }

            id = R.id.ll_doctor_skilled;
            LinearLayout llDoctorSkilled = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorSkilled == null) {
                break missingId;
            }

            id = R.id.ll_fans;
            LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
            if (llFans == null) {
                break missingId;
            }

            id = R.id.ll_follow;
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.id.ll_influence;
            LinearLayout llInfluence = ViewBindings.findChildViewById(rootView, id);
            if (llInfluence == null) {
                break missingId;
            }

            id = R.id.ll_level_qrcode;
            LinearLayout llLevelQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llLevelQrcode == null) {
                break missingId;
            }

            id = R.id.ll_popular_science_contributor;
            LinearLayout llPopularScienceContributor = ViewBindings.findChildViewById(rootView, id);
            if (llPopularScienceContributor == null) {
                break missingId;
            }

            id = R.id.skilledDiseaseListView;
            PeopleCenterSkilledDiseaseListView skilledDiseaseListView = ViewBindings.findChildViewById(rootView, id);
            if (skilledDiseaseListView == null) {
                break missingId;
            }

            id = R.id.to_doctor_certification;
            TextView toDoctorCertification = ViewBindings.findChildViewById(rootView, id);
            if (toDoctorCertification == null) {
                break missingId;
            }

            id = R.id.tv_browse_popularity_num;
            TextView tvBrowsePopularityNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowsePopularityNum == null) {
                break missingId;
            }

            id = R.id.tv_doctor_description;
            TextView tvDoctorDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorDescription == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_fans_num;
            TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFansNum == null) {
                break missingId;
            }

            id = R.id.tv_follow_num;
            TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowNum == null) {
                break missingId;
            }

            id = R.id.tv_hospital_name;
            TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvHospitalName == null) {
                break missingId;
            }

            id = R.id.tv_influence;
            TextView tvInfluence = ViewBindings.findChildViewById(rootView, id);
            if (tvInfluence == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tv_serving_residents_num;
            TextView tvServingResidentsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvServingResidentsNum == null) {
                break missingId;
            }

            // Last check; getting past it means all thirty lookups succeeded.
            id = R.id.tv_un_login_hint;
            TextView tvUnLoginHint = ViewBindings.findChildViewById(rootView, id);
            if (tvUnLoginHint == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup; a root that is not a
            // ConstraintLayout passes all the checks above and then throws ClassCastException.
            return new PeopleCenterUserInfoViewBinding((ConstraintLayout) rootView, actionsView, barrierBottom,
                    clDoctorInfo, flexboxDoctorInfo, ivAvatar, ivLevel, ivQrCode, llDoctorData, llDoctorDescription,
                    llDoctorDescriptionDiseases, llDoctorKanban, llDoctorSkilled, llFans, llFollow, llInfluence,
                    llLevelQrcode, llPopularScienceContributor, skilledDiseaseListView, toDoctorCertification,
                    tvBrowsePopularityNum, tvDoctorDescription, tvEdit, tvFansNum, tvFollowNum, tvHospitalName,
                    tvInfluence, tvNickname, tvPosition, tvServingResidentsNum, tvUnLoginHint);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form,
        // ending in id/tv_edit when tv_edit was the missing child, so the message names the view
        // rather than a number; it throws Resources.NotFoundException if the ID can't be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it; a caller
        // that catches it can read the resource name from getMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
