/*
 * Builds a horizontal comment bar in code: an input that takes the remaining width, then the text
 * buttons 发送, 收藏 and 邀请, which button() adds in that order. 发送 passes the trimmed input to the
 * send listener, and 邀请 runs a Runnable. 收藏 calls the collect or uncollect API for targetId on the
 * io scheduler and updates its label on the main thread. The collected flag has no setter, so the
 * bar starts as not collected.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.base.model.medicalScience.VideoCollectionBody;
import com.common.base.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The bar under a comment list: the input and "发送", which hands the text to the send listener,
 * and, as the page wants them, "收藏" (collects or uncollects the video) and "邀请".
 */
public class CommentBottomRequestView extends LinearLayout {
    private final EditText inputView;
    private final TextView collectView;
    private final TextView invitationalView;
    private String targetId;
    private boolean collected;
    private OnSendListener sendListener;
    private Runnable invitationalListener;

    public CommentBottomRequestView(Context context) {
        this(context, null);
    }

    public CommentBottomRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(0xFFFFFFFF);
        inputView = new EditText(context);
        inputView.setHint("写评论...");
        // Width 0 with weight 1 lets the input fill whatever space the buttons leave.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView sendView = button("发送");
        sendView.setOnClickListener(v -> send());
        collectView = button("收藏");
        collectView.setOnClickListener(v -> toggleCollect());
        invitationalView = button("邀请");
        invitationalView.setOnClickListener(v -> {
            if (invitationalListener != null) {
                invitationalListener.run();
            }
        });
    }

    /**
     * Each button is added to the bar as it is made, so the order of calls fixes their
     * left-to-right order.
     */
    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF00A0A8);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        return view;
    }

    /** The page names are for page tracking, which this bar does not do. */
    public void initParams(String targetId, String targetType, String pageName, String lastPage) {
        // Only targetId is kept, and setTarget drops targetType in the same way.
        setTarget(targetId, targetType);
    }

    public void setTarget(String targetId, String targetType) {
        this.targetId = targetId;
    }

    public void setOnInvitationalClick(Runnable listener) {
        invitationalListener = listener;
    }

    public void setCollectVisible(boolean visible) {
        collectView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setInvitationalVisible(boolean visible) {
        invitationalView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    public void clearInput() {
        // send() leaves the text in place, and this method is what empties it.
        inputView.setText("");
    }

    private void send() {
        // The text is trimmed first, so "  hi " goes out as "hi" and blank input sends nothing.
        // Without a listener, nothing is sent either.
        String text = inputView.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && sendListener != null) {
            sendListener.onSend(text);
        }
    }

    private void toggleCollect() {
        VideoCollectionBody body = new VideoCollectionBody();
        body.code = targetId;
        // The target state is fixed before the request, but collected flips only when the response
        // arrives. A failed call therefore leaves both the flag and the label as they were and
        // shows a toast.
        boolean collect = !collected;
        (collect ? ApiClient.getInstance().getApiService().collectVideo(body)
                : ApiClient.getInstance().getApiService().cancelVideoCollection(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    collected = collect;
                    collectView.setText(collected ? "已收藏" : "收藏");
                }, error -> {
                    Toast.makeText(getContext(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
                });
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
