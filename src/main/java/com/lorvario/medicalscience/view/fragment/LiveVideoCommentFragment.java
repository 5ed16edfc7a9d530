/*
 * Shows the comment list and comment input for a live or recorded video, identified by the id,
 * type and lastPage passed to newInstance. initView reads those arguments and, only when arguments
 * exist, builds the comment UI and a CommentHelper bound to both the list and the input view.
 * After a successful comment the list reloads page 1 after a 300 ms delay, and a CommentEvent
 * carrying liveId and the success flag is posted on the default EventBus. The host supplies the
 * swipe-refresh layout and the invitation listener through setters; each finished list request
 * stops that layout's spinner.
 */
package com.lorvario.medicalscience.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.base.util.CommentHelper;
import com.common.base.event.CommentEvent;
import com.common.base.model.ChildCommentV2;
import com.common.base.model.CommentV2;
import com.common.base.util.RxTransformers;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.lorvario.medicalscience.databinding.MedicalScienceFragmentLiveVideoCommentBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveVideoCommentFragment extends BaseBindingFragment<MedicalScienceFragmentLiveVideoCommentBinding, BaseViewModel> {

    private String liveId,liveType;
    /**
     * Stays null until initCommentView runs, so getCommentRequest returns null and
     * updateCommentOffset does nothing when the fragment has no arguments.
     */
    private CommentHelper commentRequest;

    private InvitationalClickListener invitationalListener;

    /**
     * Only forwarded to the comment view and CommentHelper.
     */
    private String lastPage;
    /**
     * Supplied by the host and may be null, so each use is null-checked.
     */
    private VpSwipeRefreshLayout swipeRefreshLayout;


    /**
     * The keys "id", "type" and "lastPage" written here are the ones initView reads back.
     */
    public static LiveVideoCommentFragment newInstance(String liveId, String liveType, String lastPage) {
        Bundle args = new Bundle();
        args.putString("id", liveId);
        args.putString("type", liveType);
        args.putString("lastPage", lastPage);
        LiveVideoCommentFragment fragment = new LiveVideoCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        // Without arguments the comment views are never configured and commentRequest stays null.
        if (getArguments() != null){
            liveId = getArguments().getString("id");
            liveType = getArguments().getString("type");
            lastPage = getArguments().getString("lastPage");
            initCommentView();
        }
    }

    /**
     * Returns the same view as getCommentRecyclerView.
     */
    public CommentRequestRecyclerView getCommentListView() {
        return binding.commentListView;
    }

    public CommentHelper getCommentRequest() {
        return commentRequest;
    }

    public CommentRequestRecyclerView getCommentRecyclerView() {
        return binding.commentListView;
    }

    /**
     * 初始化评论View
     *
     */
    private void initCommentView() {

        // The list and the input view get the same id and type, so both work on the same resource.
        binding.commentListView.setResource(liveId,liveType);
        binding.commentView.initParams(liveId, liveType,getClass().getSimpleName(),lastPage);
        binding.commentView.setOnInvitationalClick(this::notifyInvitational);
        //根据liveType判断当前是直播还是录播
        // 如果是录播 显示收藏，不显示邀请
        // 如果是直播 显示邀请，不显示收藏
        if ("LIVE_VIDEO".equals(liveType)){
            // Live streams hide the collect action and show the invite action; every other type
            // gets the reverse.
            binding.commentView.setCollectVisible(false);
            binding.commentView.setInvitationalVisible(true);
        }else{
            binding.commentView.setCollectVisible(true);
            binding.commentView.setInvitationalVisible(false);
        }
        // Runs after each list request; the returned list is ignored and only the host's refresh
        // spinner is stopped.
        binding.commentListView.addRequestListener(releasePersonList -> stopRefreshing(releasePersonList));

        // Configures the helper with the same id, type, page name and lastPage as the input view,
        // binds both views, then starts it; the result is kept for getCommentRequest and
        // updateCommentOffset.
        commentRequest = CommentHelper.create(getHostActivity(), binding.commentListView)
                .setResourceId(liveId)
                .setResourceType(liveType)
                .setPageName(getClass().getSimpleName())
                .setLastPage(lastPage)
                .setCommentCallback(new CommentHelper.CommentCallback() {
                    @Override
                    public void onReplyResult(boolean isSuccess, ChildCommentV2 childCommentV2, int position) {

                    }

                    @Override
                    public void onCommentResult(boolean isSuccess, final CommentV2 comment) {
                        if (isSuccess) {
                            // Waits 300 ms, then reloads from page 1 so the new comment appears.
                            RxTransformers.delayedCall(300, this::refreshCommentList);
                            EventBus.getDefault().post(new CommentEvent(liveId, true));
                        } else {
                            // Failures are also posted, with false, so listeners hear about both
                            // outcomes.
                            EventBus.getDefault().post(new CommentEvent(liveId, false));
                        }
                    }

                    /**
                     * 刷新评论列表
                     *
                     */
                    private void refreshCommentList(Long aLong) {
                        // The Long from the delayed timer is ignored.
                        binding.commentListView.loadPage(1);
                    }

                    @Override
                    public void onDeleteResult(boolean isSuccess, long id) {

                    }
                })
                .bindListView(binding.commentListView)
                .bindCommentView(binding.commentView)
                .prepare()
                .register()
                .start();

    }

    /*通知被邀请*/
    private void notifyInvitational() {
        // Forwards invite clicks from the comment view to the listener the host set with
        // setOnInvitationalClick.
        invitationalListener.onInvitational();
    }

    private void stopRefreshing(List releasePersonList) {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected MedicalScienceFragmentLiveVideoCommentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return MedicalScienceFragmentLiveVideoCommentBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }


    public interface InvitationalClickListener {
        void onInvitational();
    }

    public void setOnInvitationalClick(InvitationalClickListener invitationalListener) {
        this.invitationalListener = invitationalListener;
    }

    /*更新评论输入位置*/
    public void updateCommentOffset(){
        // location[1] is the screen Y of reContent's top edge, so a view drawn at y = 820 px sets
        // an input offset of 820.
        if (commentRequest != null) {
            int[] location = new int[2];
            binding.reContent.getLocationOnScreen(location);
            commentRequest.setInputOffsetY(location[1]);
        }
    }

    public void setLiveId(String id){
        // initView overwrites this field from the arguments, and views already set up in
        // initCommentView keep the id they were given.
        liveId = id;
    }

    public void setSwipeRefreshLayout(VpSwipeRefreshLayout swipeRefreshLayout){
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
