/*
 * Shows a forward-message confirmation popup: a list of the chosen target conversations, a preview
 * of the message being forwarded, a note field and two buttons. The constructor builds the window
 * and binds the button callbacks. Callers then supply data through setConversations and setMessage
 * and finally call show. setMessage must run before the right button is pressed, because the right
 * click writes the typed note into the stored message before invoking its callback. The list's
 * height is capped after layout so that at most three and a half rows are visible.
 */
package com.common.base.view.widget.alert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.adapter.ForwardMessageChatItemAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发消息弹框
 */
public class ForwardMessageDialog implements AlertPopup {
    private PopupWindow popupWindow;
    private Context context;
    private View rootView;
    private LinearLayout leftButtonLayout;
    private LinearLayout rightButtonLayout;
    private TextView leftButtonText;
    private TextView rightButtonText;
    private RecyclerView recyclerView;
    private ImageView contentImage;
    private TextView contentText;
    private EditText leaveMessageInput;
    private TextView confirmText;
    private ForwardMessageChatItemAdapter adapter;
    /**
     * Holds only the conversations flagged as checked; the adapter is built over this same list
     * instance.
     */
    private List<ConversationInfo> selectedConversations = new ArrayList<>();
    /**
     * Assigned by setMessage and mutated by the right-button click, which stores the user's note
     * on it.
     */
    private ChatMessageInfoBean message;

    public ForwardMessageDialog(Context context, String leftText, AlertCallback left, String rightText, AlertCallback right) {
        this.context = context;
        initDialog(context, left, right);
        leftButtonText.setText(leftText);
        rightButtonText.setText(rightText);
    }

    private void initDialog(Context context, AlertCallback left, AlertCallback right) {
        rootView = LayoutInflater.from(context).inflate(R.layout.common_pop_show_forward_message, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        contentImage = rootView.findViewById(R.id.image);
        contentText = rootView.findViewById(R.id.message_content);
        leaveMessageInput = rootView.findViewById(R.id.leave_message_content);
        confirmText = rootView.findViewById(R.id.comfirm);
        rightButtonLayout = rootView.findViewById(R.id.rightBtn);
        leftButtonLayout = rootView.findViewById(R.id.leftBtn);
        rightButtonText = rootView.findViewById(R.id.text_right);
        leftButtonText = rootView.findViewById(R.id.text_left);

        // The callbacks are captured by these lambdas, so each button keeps the callback passed to
        // the constructor for the popup's whole life.
        leftButtonLayout.setOnClickListener(view -> onLeftClick(left, view));
        rightButtonLayout.setOnClickListener(view -> onRightClick(right, view));
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 点击左按钮调用
     */
    private void onLeftClick(AlertCallback left, View view) {
        try {
            // Hides before running the callback, so the popup is closed even if the callback
            // throws; any exception is caught and printed.
            hide();
            left.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击右按钮调用
     */
    private void onRightClick(AlertCallback right, View v) {
        try {
            hide();
            // Must happen before right.call so the callback sees the note. If setMessage was never
            // called, this line throws, the exception is caught and printed, and right.call is
            // skipped.
            message.leaveMessage = leaveMessageInput.getText().toString();
            right.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * 设置转发广播的List
     *
     * @param list 转发会话list
     */
    public void setConversations(List<ConversationInfo> list) {
        // Only checked entries are kept, and each call appends to the list, so calling twice adds
        // the checked items again.
        for (ConversationInfo info : list) {
            if (info.isChecked) {
                selectedConversations.add(info);
            }
        }

        // The adapter is created once and keeps a reference to selectedConversations, so later
        // calls extend the list it already displays.
        if (adapter == null) {
            adapter = new ForwardMessageChatItemAdapter(context, selectedConversations);
        }
        RecyclerHelper.getInstance().bindAdapter(context, recyclerView, adapter);


        // The height adjustment needs a laid-out first child, so it waits for the global layout
        // pass. The listener removes itself first so the adjustment runs only once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //布局完成后手动调整recyclerView高度
                adjustListHeight(recyclerView);
            }
        });
    }

    /***
     * 设置转发广播的文案
     * @param notificationNewsAttachBean 转发的消息
     */
    public void setMessage(ChatMessageInfoBean notificationNewsAttachBean) {
        message = notificationNewsAttachBean;
        // Picks the preview by content type. Every type except IMAGE shows the text view and hides
        // the image view.
        switch (message.contentType) {
            case "IMAGE":
                contentText.setVisibility(View.GONE);
                contentImage.setVisibility(View.VISIBLE);
                // For IMAGE, content is passed straight to the loader as the image source, with
                // 2dp rounded corners and a group placeholder.
                ImageLoader.loadCornersImageWithPlaceholder(context, message.content, contentImage, DensityUtil.dp2px(context, 2.0f), R.drawable.iv_chat_team_group);
                break;
            case "FILE":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                // Non-text types carry JSON in content, and one named field supplies the caption.
                // Malformed JSON or a missing field throws out of setMessage.
                JsonObject fileObject = new JsonParser().parse(message.content).getAsJsonObject();
                String file = StringUtils.concat(context.getResources().getString(R.string.common_file), fileObject.get("name").getAsString());
                TextViewUtils.setText(contentText, file);
                break;
            case "NEWS":
            case "POPULAR":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                JsonObject newsObject = new JsonParser().parse(message.content).getAsJsonObject();
                String news = StringUtils.concat(context.getResources().getString(R.string.common_link_string), newsObject.get("newsTitle").getAsString());
                TextViewUtils.setText(contentText, news);
                break;
            case "TEXT":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                // TEXT shows content as-is, with no label prefix.
                TextViewUtils.setText(contentText, message.content);
                break;
            case "ARTICLE":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                JsonObject articleObject = new JsonParser().parse(message.content).getAsJsonObject();
                String article = StringUtils.concat(context.getResources().getString(R.string.common_link_string), articleObject.get("title").getAsString());
                TextViewUtils.setText(contentText, article);
                break;
            case "VIDEO":
            case "LIVE_VIDEO":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                JsonObject liveObject = new JsonParser().parse(message.content).getAsJsonObject();
                String live = StringUtils.concat(context.getResources().getString(R.string.common_link_string), liveObject.get("name").getAsString());
                TextViewUtils.setText(contentText, live);
                break;

            case "MSL_PREACH_LOG":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                JsonObject preachObject = new JsonParser().parse(message.content).getAsJsonObject();
                String preach = StringUtils.concat(context.getResources().getString(R.string.common_link_string), preachObject.get("preachTheme").getAsString());
                TextViewUtils.setText(contentText, preach);
                break;
            case "CASE":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                JsonObject caseObject = new JsonParser().parse(message.content).getAsJsonObject();
                String caseInfo = StringUtils.concat(context.getResources().getString(R.string.common_link_string), caseObject.get("diseaseName").getAsString());
                TextViewUtils.setText(contentText, caseInfo);
                break;
            case "CARD":
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                JsonObject cardObject = new JsonParser().parse(message.content).getAsJsonObject();
                String cardInfo = StringUtils.concat(context.getResources().getString(R.string.common_link_string), cardObject.get("name").getAsString());
                TextViewUtils.setText(contentText, cardInfo);
                break;
            default:
                // Unknown types only make the text view visible; its text is not changed, so
                // whatever it held before stays.
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setType(int i) {

    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    /**
     * 修改弹窗会话记录高度
     *
     * @param list 会话记录的recycleView
     */
    public void adjustListHeight(RecyclerView list) {
        //获取默认的当前RV的Adapter
        RecyclerView.Adapter adapter = list.getAdapter();
        // With no adapter or fewer than four items, the list keeps its natural wrap height.
        if (adapter == null || adapter.getItemCount() < 4) {
            return;
        }

        // Extra pixels added to the computed height to allow for the item's top margin.
        int forward_item_MagrinTop = 3;
        //获取Activity的宽度，并测量当前item的宽度。
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), View.MeasureSpec.AT_MOST);
        //获取RV的Item默认View
        View childAt = list.getChildAt(0);
        //根据测量好的宽度测量当前item的View
        childAt.measure(widthSpec, 0);

        int height = childAt.getMeasuredHeight();
        //3.5 个item的高度
        int exactlyHeight = height * 3 + height / 2 + forward_item_MagrinTop + list.getPaddingTop() + list.getPaddingBottom();

        ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
        layoutParams.height = exactlyHeight;
        list.setLayoutParams(layoutParams);
    }

    /***
     * 设置确认按钮文字
     * @param remindText 按钮文字
     */
    public void setConfirmText(String remindText) {
        // An empty or null argument keeps the button text from the layout.
        if (!StringUtils.isEmpty(remindText)) {
            confirmText.setText(remindText);
        }
    }

    @Override
    public synchronized void show() {
        // Unlike hide, this does not check isShowing first; it shows the window centred over
        // rootView.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
