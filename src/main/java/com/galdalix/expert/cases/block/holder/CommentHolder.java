/*
 * Hosts the case's comment list. On the first bind it sets up a comment request list for the case
 * id with target type CASE and wraps it in a comment helper with refresh and load-more enabled.
 * Each load result makes the list visible and, for non-null data, posts an evaluate-load event on
 * the default event bus.
 */
package com.galdalix.expert.cases.block.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.base.util.CommentHelper;
import com.common.base.event.EvaluateLoadTypeEvent;
import com.common.base.model.cases.CaseDetail;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentHolder extends BaseViewHolder<CaseDetail> {
    private CommentHelper commentHelper;

    public CommentHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_comment, context, parent);

    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        // Setup runs once per holder; later binds, even for another case, leave the existing list
        // and helper in place. The cast requires the context to be an Activity.
        if (commentHelper == null) {
            CommentRequestRecyclerView rvComment = (CommentRequestRecyclerView) findView(R.id.rv_comment);
            rvComment.init(caseDetail.getId(), "CASE");
            rvComment.setNestedScrollingEnabled(false);
            rvComment.addRequestListener(commentList -> onRequestLoaded(rvComment, commentList));
            commentHelper = CommentHelper.with((Activity) context, rvComment).setId(caseDetail.getId()).setTargetType("CASE")
                    .setRecyclerView(rvComment)
                    .enableRefresh()
                    .enableLoadMore()
                    .build();
        }
    }


    /**
     * An empty but non-null list still posts the event; only a null result skips it.
     */
    private static void onRequestLoaded(CommentRequestRecyclerView rvComment, List<?> data) {
        rvComment.setVisibility(View.VISIBLE);
        if (data != null) {
            EventBus.getDefault().post(new EvaluateLoadTypeEvent());
        }
    }
}
