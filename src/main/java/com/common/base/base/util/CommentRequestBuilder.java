/*
 * Owns one CommentHelper that has no list view, so only the bar side of it works. The setters
 * store the target and listener in the helper. send() then hands the target to the bar and hooks
 * the bar's send action. Later sends post to the endpoint chosen by the target type and report
 * through the translated listener.
 */
package com.common.base.base.util;

import android.app.Activity;

import com.common.base.model.ChildCommentV2;
import com.common.base.model.CommentV2;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;

/**
 * A comment bar without a list: the text sent from the bar is saved as a comment of the target,
 * through CommentHelper, and the listener hears the result.
 */
public class CommentRequestBuilder {
    private final CommentHelper helper;

    private CommentRequestBuilder(Activity activity, CommentBottomRequestView commentView) {
        // A null list makes the helper's prepare and load skip the list, leaving only the bar.
        helper = CommentHelper.create(activity, null).bindCommentView(commentView);
    }

    public static CommentRequestBuilder with(Activity activity, CommentBottomRequestView commentView) {
        return new CommentRequestBuilder(activity, commentView);
    }

    public CommentRequestBuilder setTargetId(String targetId) {
        helper.setResourceId(targetId);
        return this;
    }

    public CommentRequestBuilder setTargetType(String targetType) {
        helper.setResourceType(targetType);
        return this;
    }

    public CommentRequestBuilder setListener(CommentListener listener) {
        // Each helper callback is renamed onto the listener. The listener is read when a result
        // arrives, so it must not be null by then.
        helper.setCommentCallback(new CommentHelper.CommentCallback() {
            @Override
            public void onReplyResult(boolean isSuccess, ChildCommentV2 childCommentV2, int position) {
                listener.onChildCommentResult(isSuccess, childCommentV2, position);
            }

            @Override
            public void onCommentResult(boolean isSuccess, CommentV2 comment) {
                listener.onCommentResult(isSuccess, comment);
            }

            @Override
            public void onDeleteResult(boolean isSuccess, long id) {
                listener.onCommentDeleted(isSuccess, id);
            }
        });
        return this;
    }

    /**
     * Rebinds the bar; call it before send(), which hooks only the bar bound at that moment.
     */
    public CommentRequestBuilder attachTo(CommentBottomRequestView commentView) {
        helper.bindCommentView(commentView);
        return this;
    }

    /** Starts sending the bar's text. */
    public void send() {
        // Nothing is posted here. prepare() passes the current id and type to the bar, so set them
        // first. register() makes the bar's send action post its text.
        helper.prepare().register();
    }

    public interface CommentListener {
        void onCommentResult(boolean success, CommentV2 comment);

        void onChildCommentResult(boolean success, ChildCommentV2 comment, int position);

        void onCommentDeleted(boolean isSuccess, long deleteId);
    }
}
