/*
 * Shows a single rotating notice banner on the home page whenever the first model in the list
 * carries notifications, and hides the banner otherwise. onBindView keeps the bound holder in a
 * field, passes the notification list to the rotating view, wires up item clicks and the close
 * button, and shakes the bell icon. Opening a linked notice and tapping close both go through
 * removeCurrentNotice, which drops the visible notice and reports it as read for a logged-in user.
 * removeCurrentNotice reads the stored holder, so it depends on at least one bind having happened.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeDzjItemNoticesBinding;
import com.lorvario.homedzj.model.NoticesModel;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ViewUtils;

import java.util.List;

/**
 * 公告
 */
public class HomeNoticeAdapter extends BaseBindingDelegateAdapter<NoticesModel, HomeDzjItemNoticesBinding> {

    /**
     * Overwritten on every bind; the click handlers and removeCurrentNotice always act on the
     * holder bound last.
     */
    private NoticeViewHolder holder;

    public HomeNoticeAdapter(Context context, List<NoticesModel> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {

        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The whole notice list collapses into at most one banner row; a null or empty list gives
        // no row.
        return list != null && list.size() > 0 ? 1 : 0;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemNoticesBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new NoticeViewHolder(HomeDzjItemNoticesBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        this.holder = (NoticeViewHolder) holder;
        if (list != null && list.size() > 0) {
            // Only the first model is read; when it has no notifications the banner is hidden
            // instead of showing an empty rotation.
            if (list.get(0) != null && list.get(0).notifications != null && list.get(0).notifications.size() > 0) {
                if (list.get(0).blankInstanceReqDto != null) {
                    // Optional spacing settings become the banner's margins, converted with
                    // DensityUtil.dp2px. Fresh match-parent/wrap-content params are built when the
                    // view has none yet.
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) this.holder.binding.rlNotice.getLayoutParams();
                    if (params == null) {
                        params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.leftMargin = DensityUtil.dp2px(context, list.get(0).blankInstanceReqDto.blankLeftMargin);
                    params.topMargin = DensityUtil.dp2px(context, list.get(0).blankInstanceReqDto.blankTopMargin);
                    params.rightMargin = DensityUtil.dp2px(context, list.get(0).blankInstanceReqDto.blankRightMargin);
                    params.bottomMargin = DensityUtil.dp2px(context, list.get(0).blankInstanceReqDto.blankBottomMargin);
                    this.holder.binding.rlNotice.setLayoutParams(params);
                }
                this.holder.binding.vRotationNotice.setNotices(list.get(0).notifications);
                this.holder.binding.vRotationNotice.refreshNotices();
                this.holder.binding.vRotationNotice.setOnItemClickListener(this::openNotice);
                this.holder.binding.ivClose.setOnClickListener(this::onCloseClicked);
                shakeIcon(this.holder.binding.ivNotice);
                this.holder.binding.rlNotice.setVisibility(View.VISIBLE);
            } else {
                ViewUtils.hide(this.holder.binding.rlNotice);
            }
        }
    }

    private void openNotice(int i, NoticesModel.Notification notice) {
        // A notice with neither a native link nor a web link is ignored on click and stays in the
        // rotation. Otherwise both links go to the deep-link handler and the notice is removed.
        if (!StringUtils.isEmpty(notice.nativeUrl) || !StringUtils.isEmpty(notice.afficheUrl)) {
            DeepLinkUtil.handleDeepLinkOrUrl(context, notice.nativeUrl, notice.afficheUrl);
            removeCurrentNotice();
        }
    }

    private void onCloseClicked(View v) {
        removeCurrentNotice();
    }

    /**
     * A no-op consumer that discards the read-notice response.
     */
    private static void ignoreResult(Object o) {

    }

    private static void playShakeAnimation(ImageView view) {
        // Moves the icon horizontally from -5 to +5 px. With 3 repeats in reverse mode it plays 4
        // passes of 100 ms each, about 400 ms in total, ending back at the start offset.
        Animation shakeAnim = new TranslateAnimation(-5, 5, 0, 0);
        shakeAnim.setInterpolator(new OvershootInterpolator());
        shakeAnim.setDuration(100);
        shakeAnim.setRepeatCount(3);
        shakeAnim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shakeAnim);
    }

    private void shakeIcon(ImageView view) {
        // Posting defers the animation until the view's message queue runs it, after the current
        // bind, so the animation is not started in the middle of binding.
        view.post(() -> playShakeAnimation(view));
    }

    @Override
    public int getItemViewType(int position) {
        return 34;
    }

    /**
     * The notice is identified by the tag on the rotating view's current item view. When removing
     * it empties the rotation, the model's list is put back and the banner is hidden. Otherwise
     * only that item view is removed, and flipping stops once a single notice is left. In every
     * case the notice is then marked read.
     */
    public void removeCurrentNotice() {

        View currentNoticeItemView = holder.binding.vRotationNotice.getCurrentNoticeItemView();
        NoticesModel.Notification currentNotice = (NoticesModel.Notification) currentNoticeItemView.getTag();
        holder.binding.vRotationNotice.removeNotice(currentNotice);
        List<NoticesModel.Notification> noticies = holder.binding.vRotationNotice.getNotices();
        if (noticies == null || noticies.size() == 0) {
            holder.binding.vRotationNotice.setNotices(list.get(0).notifications);
            ViewUtils.hide(holder.binding.rlNotice);
        } else {
            holder.binding.vRotationNotice.removeView(currentNoticeItemView);
            if (noticies.size() == 1) {
                holder.binding.vRotationNotice.stopFlipping();
            }
        }
        markNoticeRead(currentNotice);
    }

    public void markNoticeRead(NoticesModel.Notification notice) {
        // Guests send nothing. For a logged-in user, the notice id goes to readNotice and the
        // response is discarded.
        if (AppConfigStore.getInstance().isLoggedIn() && notice != null) {
            String id = notice.notificationId;
            RequestHelper.subscribe(ApiClient.instance().service().readNotice(id), HomeNoticeAdapter::ignoreResult);
        }
    }

    private static class NoticeViewHolder extends BaseBindingViewHolder<HomeDzjItemNoticesBinding> {
        NoticeViewHolder(@NonNull HomeDzjItemNoticesBinding binding) {
            super(binding);
        }
    }
}
