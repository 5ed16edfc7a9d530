/*
 * Shows a resource's comments as rows of nickname and text, fetching them from the API client a
 * page at a time. loadPage picks one of three list requests by the resource type and runs it on an
 * IO thread. On the main thread, onPageLoaded replaces the list for page 1 or appends to it
 * otherwise, refreshes the adapter and then tells each request listener. The comments list is
 * shared by paging, isEmpty and the adapter, and setResource or init must run before any page is
 * requested.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.BaseResponse;
import com.common.base.model.CommentV2;
import com.common.base.rest.ApiClient;
import com.common.base.rest.ApiService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The comments of one resource (a live "LIVE_VIDEO", a "CONTENT_VIDEO" or a recorded video), page by
 * page: page 1 starts over, each later page continues after the last comment shown. Request listeners hear
 * each loaded page.
 */
public class CommentRequestRecyclerView extends RecyclerView {
    /**
     * Sent as the page size in every request.
     */
    private static final int PAGE_SIZE = 20;
    private final List<CommentV2> comments = new ArrayList<>();
    private final List<RequestListener> requestListeners = new ArrayList<>();
    private String resourceId;
    private String resourceType;
    /**
     * Number of the last page loaded, raised to at least 1 on each load; loadMore asks for the one
     * after it.
     */
    private int page;

    public CommentRequestRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CommentRequestRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new CommentAdapter());
    }

    public void setResource(String resourceId, String resourceType) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    /**
     * Same as setResource: it only stores the resource and requests nothing.
     */
    public void init(String resourceId, String resourceType) {
        setResource(resourceId, resourceType);
    }

    /** Whether no comment is shown. */
    public boolean isEmpty() {
        return comments.isEmpty();
    }

    public void addRequestListener(RequestListener listener) {
        requestListeners.add(listener);
    }

    public void loadPage(int page) {
        // Without a resource, nothing is requested and no listener is called.
        if (resourceId == null) {
            return;
        }
        // Page 1, or an empty list, sends no start id, so the list starts over. Otherwise the id
        // of the last comment shown is sent: with 20 shown, page 2 continues after comments[19].
        String startCommentId = page <= 1 || comments.isEmpty() ? null : comments.get(comments.size() - 1).id;
        ApiService api = ApiClient.getInstance().getApiService();
        Observable<BaseResponse<List<CommentV2>>> request;
        if ("LIVE_VIDEO".equals(resourceType)) {
            request = api.listLiveComments(resourceId, PAGE_SIZE, true, startCommentId);
        } else if ("CONTENT_VIDEO".equals(resourceType)) {
            // This request pages by number, not by start id.
            request = api.listPopularScienceReviews(resourceId, PAGE_SIZE, page);
        } else {
            request = api.listLiveVideoComments(resourceId, PAGE_SIZE, true, startCommentId);
        }
        // The request runs on an IO thread and the result comes back on the main thread, where the
        // list and adapter may be touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPageLoaded(page, response.data), error -> {
                    for (RequestListener listener : requestListeners) {
                        listener.onLoaded(null);
                    }
                });
    }

    /** Loads the page after the comments shown. */
    public void loadMore() {
        // An empty list asks for page 1, which clears before adding.
        loadPage(comments.isEmpty() ? 1 : page + 1);
    }

    private void onPageLoaded(int page, List<CommentV2> data) {
        // Page 1 or lower replaces the list; a later page is appended.
        if (page <= 1) {
            comments.clear();
        }
        // loadPage(0) is stored as page 1, so the next loadMore asks for page 2.
        this.page = Math.max(page, 1);
        if (data != null) {
            comments.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
        for (RequestListener listener : requestListeners) {
            listener.onLoaded(data);
        }
    }

    public interface RequestListener {
        void onLoaded(List<CommentV2> comments);
    }

    private class CommentAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code: child 0 shows the nickname and child 1 the content, which is
            // the order onBindViewHolder reads them in.
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            TextView name = new TextView(parent.getContext());
            name.setTextColor(0xFF888888);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            TextView content = new TextView(parent.getContext());
            content.setTextColor(0xFF333333);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.addView(name);
            item.addView(content);
            item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, since ViewHolder is abstract.
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            CommentV2 comment = comments.get(position);
            ((TextView) item.getChildAt(0)).setText(comment.nickName);
            ((TextView) item.getChildAt(1)).setText(comment.content);
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }
}
