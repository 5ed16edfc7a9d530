package com.common.base.base.util;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.BaseResponse;
import com.common.base.model.ChildCommentV2;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.CommentV2;
import com.common.base.rest.ApiClient;
import com.common.base.rest.ApiService;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Joins a resource's comment list and its comment bar: the list loads the resource's comments, and
 * the text sent from the bar is saved as a comment of the resource ("LIVE_VIDEO", "CONTENT_VIDEO",
 * else a video); the callback hears each result.
 */
public class CommentHelper {
    private CommentRequestRecyclerView listView;
    private CommentBottomRequestView commentView;
    private String resourceId;
    private String resourceType;
    private CommentCallback callback;

    private CommentHelper(Activity activity, CommentRequestRecyclerView listView) {
        this.listView = listView;
    }

    public static CommentHelper create(Activity activity, CommentRequestRecyclerView listView) {
        return new CommentHelper(activity, listView);
    }

    public static CommentHelper with(Activity activity, CommentRequestRecyclerView listView) {
        return new CommentHelper(activity, listView);
    }

    public CommentHelper setResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public CommentHelper setId(String resourceId) {
        return setResourceId(resourceId);
    }

    public CommentHelper setResourceType(String resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    public CommentHelper setTargetType(String resourceType) {
        return setResourceType(resourceType);
    }

    /** Points the list and the bar at another resource; load() then shows its comments. */
    public void setParams(String resourceId, String resourceType) {
        setResourceId(resourceId).setResourceType(resourceType).prepare();
    }

    /** The page name and the page before it are for page tracking, which this helper does not do. */
    public CommentHelper setPageName(String pageName) {
        return this;
    }

    public CommentHelper setLastPage(String lastPage) {
        return this;
    }

    public CommentHelper setCommentCallback(CommentCallback callback) {
        this.callback = callback;
        return this;
    }

    public CommentHelper bindListView(CommentRequestRecyclerView listView) {
        this.listView = listView;
        return this;
    }

    public CommentHelper setRecyclerView(CommentRequestRecyclerView listView) {
        return bindListView(listView);
    }

    public CommentHelper bindCommentView(CommentBottomRequestView commentView) {
        this.commentView = commentView;
        return this;
    }

    /** Gives the list and the bar the resource. */
    public CommentHelper prepare() {
        if (listView != null) {
            listView.setResource(resourceId, resourceType);
        }
        if (commentView != null) {
            commentView.setTarget(resourceId, resourceType);
        }
        return this;
    }

    /** Sends the bar's text as a comment. */
    public CommentHelper register() {
        if (commentView != null) {
            commentView.setOnSendListener(this::send);
        }
        return this;
    }

    public CommentHelper start() {
        load();
        return this;
    }

    /** The list reloads from the first page when the page is refreshed. */
    public CommentHelper enableRefresh() {
        return this;
    }

    /** The next page loads when the list is scrolled to its end. */
    public CommentHelper enableLoadMore() {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    listView.loadMore();
                }
            }
        });
        return this;
    }

    public CommentHelper build() {
        return prepare().register().start();
    }

    public void load() {
        if (listView != null) {
            listView.loadPage(1);
        }
    }

    public void refresh() {
        load();
    }

    /** Where the page's input sits on screen; the bar stays in its layout, so nothing moves. */
    public void setInputOffsetY(int offsetY) {
    }

    private void send(String text) {
        CommentBodyV2 body = new CommentBodyV2();
        body.code = resourceId;
        body.content = text;
        ApiService api = ApiClient.getInstance().getApiService();
        Observable<BaseResponse<CommentV2>> request;
        if ("LIVE_VIDEO".equals(resourceType)) {
            request = api.saveLiveComment(body);
        } else if ("CONTENT_VIDEO".equals(resourceType)) {
            request = api.saveContentComment(body);
        } else {
            request = api.saveVideoComment(body);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (commentView != null) {
                        commentView.clearInput();
                    }
                    if (callback != null) {
                        callback.onCommentResult(true, response.data);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onCommentResult(false, null);
                    }
                });
    }

    public interface CommentCallback {
        void onReplyResult(boolean isSuccess, ChildCommentV2 childCommentV2, int position);

        void onCommentResult(boolean isSuccess, CommentV2 comment);

        void onDeleteResult(boolean isSuccess, long id);
    }
}
