/*
 * Shows one doctor card on the home page: bindData fills avatar, name, job title, first tag,
 * medical branch, hospital and a flow of user tags from a HomeContentOwner, and styles a follow
 * button from the owner's isFollowed flag. The bound owner is kept in a field. A follow click
 * first sends logged-out users to login, then calls toggleFollow, which sends a follow or unfollow
 * request for that owner. The request callbacks write the new flag into the owner they started
 * with, and restyle the button only if that owner is still bound. Both click listeners are
 * attached only in bindData, so clicks do nothing until a first bind.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.router.RouterHelper;
import com.common.base.base.util.NavigationUtil;
import com.common.base.init.AppConfig;
import com.common.base.model.HomeContentOwner;
import com.common.base.model.doctor.DoctorFollowBody;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.ImageLoader;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjViewDoctorHomeBinding;
import com.galbetra.android.lib.util.ListUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import callback.ResultCallback;

public class HomeDoctorView extends FrameLayout {
    private DoctorViews views;
    /**
     * Owner from the latest successful bindData; toggleFollow reads it, and its callbacks compare
     * against it to tell whether the view was rebound while a request was pending.
     */
    private HomeContentOwner owner;

    public HomeDoctorView(@NonNull Context context) {
        this(context, null);
    }

    public HomeDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDoctorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child views are built during construction, so bindData can rely on views being set.
        initViews();
    }

    public void initViews() {
        views = new DoctorViews(this);
    }

    private void onFollowClick(View view) {
        if (!AppConfig.getInstance().isLogin()) {
            // A logged-out user is sent to login instead of following, with request code 0; the
            // cast requires the view's context to be an Activity.
            NavigationUtil.toLogin((Activity) getContext(), 0);
            return;
        }
        toggleFollow();
    }

    private void onDoctorClick(HomeContentOwner owner, View view) {
        // The doctor page opens only when the owner has a non-empty user id; otherwise the click
        // does nothing.
        if (!TextUtils.isEmpty(owner.getUserId())) {
            RouterHelper.getRouter().openDoctor(getContext(), owner.getUserId());
        }
    }

    public void bindData(HomeContentOwner owner) {
        // A null owner is ignored, leaving the earlier content, owner and listeners in place.
        if (views != null && owner != null) {
            this.owner = owner;

            // 隐藏按钮
            if (!TextUtils.isEmpty(owner.getUserId()) && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()) && owner.getUserId().equalsIgnoreCase(UserInfoManager.getInstance().getUserId())) {
                // The follow button is hidden when the owner's id matches the logged-in user's id,
                // compared ignoring case, so it does not appear on the user's own card; both ids
                // must be non-empty for the match.
                views.attentionButton.setVisibility(GONE);
            } else {
                views.attentionButton.setVisibility(VISIBLE);
            }
            ImageLoader.loadCircleAvatarByGender(getContext(), owner.getProfileImage(), views.avatar, owner.gender);

            TextViewUtil.setTextSafe(views.name, owner.getName());

            TextViewUtil.setTextSafe(views.title, owner.getJobTitle());

            // Only the first entry of getTags is shown; an empty list or an empty first entry
            // hides the sign view.
            if (ListUtil.isEmpty(owner.getTags()) || TextUtils.isEmpty(owner.getTags().get(0))) {
                views.sign.setVisibility(GONE);
            } else {
                views.sign.setVisibility(VISIBLE);
                TextViewUtil.setTextSafe(views.sign, owner.getTags().get(0));
            }

            TextViewUtil.setTextSafe(views.subject, owner.getMedicalBranchName());

            TextViewUtil.setTextSafe(views.hospital, owner.getHospitalName());

            if (ListUtil.isEmpty(owner.getUserTags())) {
                views.tagLayout.setVisibility(GONE);
            } else {
                views.tagLayout.setVisibility(VISIBLE);
                // Each bind sets a new adapter; each tag view is inflated from its own layout
                // without a parent and takes its text from the owner's user tag at that position.
                views.tagLayout.setAdapter(new TagAdapter<String>(owner.getUserTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View tagView = LayoutInflater.from(getContext()).inflate(R.layout.home_dzj_iv_doctor_special_tag, null);
                        TextViewUtil.setTextSafe((TextView) tagView.findViewById(R.id.tv_doctor_special_tag), owner.getUserTags().get(position));
                        return tagView;
                    }
                });
            }

            // Followed owners get the grey frame and the "followed" label, others the main frame
            // and the "add follow" label; toggleFollow's callbacks repeat the same two styles.
            if (owner.isFollowed) {
                views.attentionButton.setBackgroundResource(R.drawable.common_bg_3dp_radius_frame_ffc6c6c6);
                views.attentionButton.setTextColor(getContext().getResources().getColor(R.color.color_C6C6C6));
                TextViewUtil.setText(views.attentionButton, getContext().getString(R.string.doctor_show_followed));
            } else {
                views.attentionButton.setBackgroundResource(R.drawable.common_bg_3dp_radius_frame_main);
                views.attentionButton.setTextColor(getContext().getResources().getColor(R.color.common_06B2CC));
                TextViewUtil.setText(views.attentionButton, getContext().getString(R.string.doctor_show_add_follow));
            }

            // Listeners are reattached on every bind; the container lambda captures this call's
            // owner, while the follow click goes through toggleFollow, which reads the owner
            // field.
            views.attentionButton.setOnClickListener(this::onFollowClick);
            views.container.setOnClickListener(view -> onDoctorClick(owner, view));
        }
    }

    public void toggleFollow() {
        // Nothing is sent without a bound owner or with an empty user id.
        if (owner != null && !TextUtils.isEmpty(owner.getUserId())) {
            // Keeps the owner this request is for, because the owner field may point to another
            // item by the time the callback runs after a rebind.
            final HomeContentOwner target = owner;
            if (owner.isFollowed) {
                // A followed owner gets an unfollow request and any other owner a follow request,
                // both built from the owner's user id and the type string "USER".
                RequestUtil.request(ApiClient.getInstance().getApiService().cancelFollowDoctor(new DoctorFollowBody(owner.getUserId(), "USER")), new ResultCallback<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // The flag is set to the state the request asked for, and the button is
                        // restyled only while the same owner is still bound.
                        if (Boolean.FALSE.equals(result)) {
                            // Only an explicit false result leaves the flag and button unchanged;
                            // a null result is not FALSE and goes on as a success.
                            return;
                        }
                        target.isFollowed = false;
                        if (target != owner) {
                            return;
                        }
                        // Here target is the bound owner, so the flag just written picks the
                        // branch; after an unfollow that is the "add follow" style.
                        if (owner.isFollowed) {
                            views.attentionButton.setBackgroundResource(R.drawable.common_bg_3dp_radius_frame_ffc6c6c6);
                            views.attentionButton.setTextColor(getContext().getResources().getColor(R.color.color_C6C6C6));
                            TextViewUtil.setText(views.attentionButton, getContext().getString(R.string.doctor_show_followed));
                        } else {
                            views.attentionButton.setBackgroundResource(R.drawable.common_bg_3dp_radius_frame_main);
                            views.attentionButton.setTextColor(getContext().getResources().getColor(R.color.common_06B2CC));
                            TextViewUtil.setText(views.attentionButton, getContext().getString(R.string.doctor_show_add_follow));
                        }
                    }
                });
            } else {
                RequestUtil.request(ApiClient.getInstance().getApiService().followDoctor(new DoctorFollowBody(owner.getUserId(), "USER")), new ResultCallback<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // Same handling as the unfollow callback: a false result stops here, and
                        // anything else marks the target as followed.
                        if (Boolean.FALSE.equals(result)) {
                            return;
                        }
                        target.isFollowed = true;
                        // The target's flag is updated even when the view was rebound, so a later
                        // bindData of that owner shows the new state; only the button styling is
                        // skipped.
                        if (target != owner) {
                            return;
                        }
                        // With the target still bound, this picks the "followed" style that was
                        // just set.
                        if (owner.isFollowed) {
                            views.attentionButton.setBackgroundResource(R.drawable.common_bg_3dp_radius_frame_ffc6c6c6);
                            views.attentionButton.setTextColor(getContext().getResources().getColor(R.color.color_C6C6C6));
                            TextViewUtil.setText(views.attentionButton, getContext().getString(R.string.doctor_show_followed));
                        } else {
                            views.attentionButton.setBackgroundResource(R.drawable.common_bg_3dp_radius_frame_main);
                            views.attentionButton.setTextColor(getContext().getResources().getColor(R.color.common_06B2CC));
                            TextViewUtil.setText(views.attentionButton, getContext().getString(R.string.doctor_show_add_follow));
                        }
                    }
                });
            }
        }
    }


   /**
    * Holds references to the card's child views, filled once in the constructor from the generated
    * binding.
    */
   static class DoctorViews {
        ImageView avatar;

        TextView name;

        TextView title;

        TextView sign;

        TextView subject;

        TextView hospital;

        TagFlowLayout tagLayout;

        TextView attentionButton;

        ConstraintLayout container;

        DoctorViews(ViewGroup group) {
            // attachToRoot is true, so the inflated layout becomes a child of the HomeDoctorView
            // passed in, and the binding itself need not be kept.
            HomeDzjViewDoctorHomeBinding binding = HomeDzjViewDoctorHomeBinding.inflate(LayoutInflater.from(group.getContext()), group, true);
            avatar = binding.ivDoctor;
            name = binding.tvDoctorName;
            title = binding.tvDoctorTitle;
            sign = binding.tvDoctorSign;
            subject = binding.tvDoctorSubject;
            hospital = binding.tvDoctorHospital;
            tagLayout = binding.flDoctorTag;
            attentionButton = binding.tvDoctorAttention;
            container = binding.csDoctor;
        }
    }
}
