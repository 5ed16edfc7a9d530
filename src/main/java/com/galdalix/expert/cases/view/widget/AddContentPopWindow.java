/*
 * Shows a bottom-anchored popup where the user adds a text description and images to a case,
 * optionally above a list of pending requests. The constructor inflates and binds the layout,
 * creates the inner focusable popWindow, hides the request list and wires the exit and add
 * buttons. It also sets up the image picker against the host Activity. showWithRequests clears
 * earlier input, shows the window, dims the activity and then fills or hides the request list.
 * onAddClicked packs the input into an AppendBody and hands it to the AppendListener; the popup
 * does not close itself after submitting.
 */
package com.galdalix.expert.cases.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.init.AppConfig;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.util.StringUtil;
import com.common.base.view.widget.SelectImageView;
import com.galbetra.android.lib.util.ToastUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;
import com.galdalix.expert.cases.view.adapter.AppendAdapter;

import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

/**
 * Description:弹出显示追加资料页面
 */
public class AddContentPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The window that is actually shown and dismissed; any dismissal restores the activity's alpha
     * through onDismissed.
     */
    private PopupWindow popWindow;

    private Context context;
    private View anchorView;

    private ViewHolder viewHolder;

    private final int selectRequestCode = 20;

    /**
     * 待解决的问题
     */
    private AppendAdapter appendAdapter;

    private ImageSelectHelper imagePickerHelper;
    private int maxImageCount = 120;
    private int defaultLimit = 20;

    /**
     * Receives the AppendBody that onAddClicked builds; while this is null, the add button does
     * nothing.
     */
    private AppendListener appendListener;

    public AddContentPopWindow(View anchorView, Context context) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        View conventView = LayoutInflater.from(context).inflate(R.layout.case_pop_content, null);
        viewHolder = new ViewHolder(conventView);

        popWindow = new PopupWindow(conventView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindow.setOnDismissListener(() -> onDismissed(context));

        //待解决的问题
        viewHolder.rvAddRequest.setVisibility(View.GONE);

        viewHolder.ivExit.setOnClickListener(v -> onExitClicked(v));

        // Must follow the ViewHolder creation, because the picker is handed viewHolder.siv.
        initImagePicker();

        viewHolder.btnAddContent.setOnClickListener(v -> onAddClicked(context, v));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Casts context to Activity, so constructing the popup with a context that is not an Activity
     * fails here with a ClassCastException.
     */
    private void initImagePicker() {
        imagePickerHelper = new ImageSelectHelper();
        imagePickerHelper.init((Activity) context, viewHolder.siv, selectRequestCode);
        imagePickerHelper.setSelectRequestCode(maxImageCount);
    }

    private void onDismissed(Context context) {
        setWindowAlpha((Activity) context, 1);
    }

    private void onExitClicked(View v) {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private void onAddClicked(Context context, View v) {
        // While siv reports its upload as unfinished, taps are ignored without any message, so a
        // partly uploaded image list is never submitted.
        if (!viewHolder.siv.isUploadFinished()) {
            return;
        }
        if (this.appendListener != null) {
            String description = viewHolder.etAddDiagnosis.getText().toString().trim();

            AppendBody appendBody = new AppendBody();
            appendBody.appendDescription = description;
            appendBody.appendReport = viewHolder.siv.getList();

            // Input is rejected only when the trimmed description is empty and the image list is
            // null or empty. Text with no images passes, and so do images with blank text.
            if ((StringUtil.isEmpty(appendBody.appendDescription) && (appendBody.appendReport == null || appendBody.appendReport.size() == 0))) {
                ToastUtil.show(context, AppConfig.getInstance().getString(R.string.case_please_add_the_content_to_be_added));
                return;
            }
            appendListener.submit(appendBody);
        }
    }

    /**
     * Called at the start of each showWithRequests, so every opening starts with blank text and no
     * images.
     */
    public void clearInput() {
        viewHolder.etAddDiagnosis.setText("");
        viewHolder.siv.clearImages();
    }

    public void dismissPopup() {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * 显示待解决的问题
     */
    public void showRequests(List<BackLogs> backLogs) {
        // backLogs must not be null; an empty list hides the request list.
        if (!backLogs.isEmpty()) {
            viewHolder.rvAddRequest.setVisibility(View.VISIBLE);
            // The adapter is created once, with the list from the first call. Later calls only
            // notify that existing adapter of a change.
            if (appendAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                viewHolder.rvAddRequest.setLayoutManager(linearLayoutManager);
                viewHolder.rvAddRequest.setItemAnimator(new DefaultItemAnimator());
                appendAdapter = new AppendAdapter(context, backLogs);
                appendAdapter.loadMoreEnd();
                viewHolder.rvAddRequest.setAdapter(appendAdapter);
            } else {
                appendAdapter.notifyDataSetChanged();
            }
        } else {
            viewHolder.rvAddRequest.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same dimming rule: 0.5f from showWithRequests adds FLAG_DIM_BEHIND, and 1 from
     * onDismissed clears it.
     */
    public void setWindowAlpha(Activity activity, float f) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = f;
        if (f == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results are not passed on.
        if (resultCode == Activity.RESULT_OK) {
            // Every OK result is forwarded whatever its request code, so matching the code is left
            // to the helper.
            imagePickerHelper.onActivityResult(requestCode, intent);
        }
    }

    public void setAppendListener(AppendListener appendListener) {
        this.appendListener = appendListener;
    }

    public void showWithRequests(List<BackLogs> backLogs) {
        clearInput();
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0x00B00000);
        popWindow.setBackgroundDrawable(dw);
        // Shown at the bottom of the anchor's window; MATCH_PARENT in the constructor makes it
        // full width.
        popWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        setWindowAlpha(((Activity) context), 0.5f);
        showRequests(backLogs);
    }

    public interface AppendListener {
        void submit(AppendBody appendBody);
    }

    static class ViewHolder {
        @BindView(R2.id.iv_exit)
        ImageView ivExit;
        @BindView(R2.id.rv_add_request)
        RecyclerView rvAddRequest;
        @BindView(R2.id.et_add_diagnosis)
        EditText etAddDiagnosis;
        @BindView(R2.id.siv)
        SelectImageView siv;
        @BindView(R2.id.btn_add_content)
        Button btnAddContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
