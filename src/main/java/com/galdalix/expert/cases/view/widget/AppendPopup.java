/*
 * Collects a text description and images to append to a case, and can list pending request items
 * above the form. The class extends PopupWindow, but the inner popupWindow field is the window
 * that is shown and dismissed. showPopup clears the input, shows the window at the bottom, dims
 * the Activity to alpha 0.5 and fills the request list. Any dismissal restores alpha 1 through the
 * dismiss listener. On submit, the data is sent to the listener as an AppendBody, but only after
 * image uploads finish and when there is a description or at least one image. The context must be
 * an Activity, and the host must forward activity results to onImageResult.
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

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.SelectImageView;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.AppendAdapter;
import me.nereo.multi_image_selector.utils.ImageSelectHelper;

import java.util.List;

/**
 * @description 病例追加弹窗
 */
public class AppendPopup extends PopupWindow implements View.OnClickListener {
    public interface OnAppendListener {
        void onAppend(AppendBody body);
    }

    /**
     * Looks up the child views of case_pop_content once, so the rest of the class reads them as
     * fields.
     */
    static class AppendViews {
        RecyclerView requestList;
        EditText diagnosisInput;
        SelectImageView imageSelectView;
        Button addButton;
        ImageView closeButton;

        AppendViews(View view) {
            this.closeButton = view.findViewById(R.id.iv_exit);
            this.requestList = view.findViewById(R.id.rv_add_request);
            this.diagnosisInput = view.findViewById(R.id.et_add_diagnosis);
            this.imageSelectView = view.findViewById(R.id.siv);
            this.addButton = view.findViewById(R.id.btn_add_content);
        }
    }

    private Context context;
    private View anchorView;

    /**
     * Passed to the image selector's init along with the selector view.
     */
    private final int imageLimit = 20;
    /**
     * Given to the selector as its request code, and onImageResult forwards the result's
     * requestCode to the selector.
     */
    private int maxImageSize = 120;
    private int spacing = 20;
    private PopupWindow popupWindow;
    private AppendViews views;
    private OnAppendListener listener;
    private ImageSelectHelper imageSelector;
    private AppendAdapter adapter;

    public AppendPopup(View anchorView, Context context) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        View content = LayoutInflater.from(context).inflate(R.layout.case_pop_content, null);
        views = new AppendViews(content);
        // The last argument makes this window focusable, so the description field can receive
        // keyboard input.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Runs after every dismissal path, whether the close button, an outside touch or
        // dismissPopup, so the Activity never stays dimmed.
        popupWindow.setOnDismissListener(() -> {
            restoreWindowAlpha(context);
        });
        // Stays hidden until showBackLogs receives a non-empty list.
        views.requestList.setVisibility(View.GONE);
        views.closeButton.setOnClickListener(this::onCancelClick);
        initImageSelector();
        views.addButton.setOnClickListener(v -> onSubmitClick(context, v));
    }

    private void initImageSelector() {
        imageSelector = new ImageSelectHelper();
        imageSelector.init((Activity) context, views.imageSelectView, imageLimit);
        imageSelector.setSelectRequestCode(maxImageSize);
    }

    private void restoreWindowAlpha(Context context) {
        setWindowAlpha((Activity) context, 1.0f);
    }

    private void onCancelClick(View view) {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void onSubmitClick(Context context, View view) {
        // Returns without any message while uploads are pending, so a tap during upload does
        // nothing.
        if (!views.imageSelectView.isUploadFinished()) {
            return;
        }
        if (null != listener) {
            String description = views.diagnosisInput.getText().toString().trim();
            AppendBody body = new AppendBody();
            body.appendDescription = description;
            body.appendReport = views.imageSelectView.getList();
            // A description of only spaces trims to empty. With no images either, the toast
            // appears and nothing is sent. The popup is not dismissed on success, so the caller
            // must close it.
            if (StringUtils.isEmpty(body.appendDescription)
                    && (body.appendReport == null || body.appendReport.size() == 0)) {
                ToastUtils.show(context, AppConfigStore.getInstance().getResString(R.string.case_please_add_the_content_to_be_added));
                return;
            }
            listener.onAppend(body);
        }
    }

    public void clearInput() {
        views.diagnosisInput.setText("");
        views.imageSelectView.clearImages();
    }

    public void dismissPopup() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    /**
     * backLogs must be non-null. The adapter is built from the first non-empty list, and later
     * calls only refresh it, so a different list passed later is not handed to the adapter.
     */
    public void showBackLogs(List<BackLogs> backLogs) {
        if (!backLogs.isEmpty()) {
            views.requestList.setVisibility(View.VISIBLE);
            if (null == adapter) {
                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                views.requestList.setLayoutManager(manager);
                views.requestList.setItemAnimator(new DefaultItemAnimator());
                adapter = new AppendAdapter(context, backLogs);
                adapter.loadMoreEnd();
                views.requestList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            views.requestList.setVisibility(View.GONE);
        }
    }

    /**
     * 设置全局遮盖的alpha值
     *
     * @param activity 所在的 Activity
     * @param alpha    透明度
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        // Changes the alpha of the whole Activity window. An alpha of exactly 1 removes the dim
        // flag, and any other value, such as the 0.5 from showPopup, adds it.
        WindowManager.LayoutParams lp;
        lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void onImageResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored, so the selector only sees RESULT_OK data.
        if (resultCode == Activity.RESULT_OK) {
            imageSelector.onActivityResult(requestCode, data);
        }
    }

    public void setListener(OnAppendListener listener) {
        this.listener = listener;
    }

    /**
     * 显示补充病例的内容
     *
     * @param backLogs 待补充的请求列表
     */
    public void showPopup(List<BackLogs> backLogs) {
        // Each showing starts with an empty description and no selected images.
        clearInput();
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable colorDrawable = new ColorDrawable(0xb00000);
        this.popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // The dim is applied after the window is shown, and the dismiss listener undoes it.
        setWindowAlpha((Activity) context, 0.5f);
        showBackLogs(backLogs);
    }

    @Override
    public void onClick(View v) {

    }
}
