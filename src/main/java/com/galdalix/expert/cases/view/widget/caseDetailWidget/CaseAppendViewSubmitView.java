/*
 * An input panel for adding material to a case: a free-text diagnosis field, a report-image picker
 * with its own explanation field, an OCR entry, a back-log list and a doctor card. Whether any
 * image is present switches the hint under the picker between a grey report hint and a tappable
 * example link that opens a picture preview. Submit validates the inputs, waits for uploads to
 * finish, and sends an AppendBody to the listener. The hosting screen drives the picker by setting
 * its request codes, calling openImageSelector and forwarding results to onImageSelected.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import app.router.RouterHelper;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.SelectImageView;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.CaseAdditionalAdapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

public class CaseAppendViewSubmitView extends FrameLayout {
    /**
     * Upper bound on selectable images, handed to the image selector in openImageSelector.
     */
    public static final int MAX_IMAGE_COUNT = 20;

    private ViewHolder2 holder;
    private ImageSelectHelper imageSelector;
    private SubmitListener submitListener;
    private String caseId;
    private OcrClickListener ocrListener;
    private CaseAdditionalAdapter adapter;
    /**
     * Back-log rows for the request list. The adapter receives this list at construction, and
     * setBackLogList refills it in place rather than replacing it.
     */
    private List<BackLogs> backLogs = new ArrayList<>();
    private SpannableString explainSpan;
    private VisibilityListener visibilityListener;

    public CaseAppendViewSubmitView(Context context) {
        this(context, null);
    }

    public CaseAppendViewSubmitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseAppendViewSubmitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.case_append_view_submit, this);
        holder = new ViewHolder2(root);
        holder.selectImageView.setBottomShow(false);
        imageSelector = new ImageSelectHelper();
        // Only the has-images callback acts. Having at least one image shows the clickable example
        // link, and having none restores the grey report hint; the add and remove callbacks are
        // left empty.
        holder.selectImageView.setOnChangeListener(new SelectImageView.OnImageChangeListener() {
            @Override
            public void onImageAdded() {

            }

            @Override
            public void onImageRemoved() {

            }

            @Override
            public void onHasImages(boolean have) {
                if (have) {
                    showPhotoExplain();
                } else {
                    showReportHint();
                }
            }
        });

        holder.ivSelectImageOcr.setOnClickListener(this::onOcrClick);

        holder.btnAddContent.setOnClickListener(this::onSubmitClick);

        adapter = new CaseAdditionalAdapter(getContext(), backLogs);
        RecyclerHelper.getInstance().bindAdapter(context, holder.rvAddRequest, adapter);

        // The builder is given this view and setBottomVisible as its boolean listener, so each
        // callback it makes decides whether the bottom spacer shows.
        new KeyboardUtils.KeyboardListenerBuilder().setView(this).setListener(this::setBottomVisible);
    }


    private void onOcrClick(View v) {
        if (ocrListener != null) {
            ocrListener.onClick();
        }
    }

    private void onSubmitClick(View v) {
        // The report explanation text is read into the variable named image, and both values are
        // trimmed, so whitespace-only input counts as empty.
        String content = holder.etAddDiagnosis.getText().toString().trim();
        String image = holder.etReportExplain.getText().toString().trim();
        // Rejects only when all three inputs are empty. For example, no diagnosis text, zero
        // images and no explanation shows the toast, while a single image alone is enough to
        // continue.
        if (TextUtils.isEmpty(content) && holder.selectImageView.getImageCount() < 1 && TextUtils.isEmpty(image)) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.case_support_content_limit));
            return;
        }

        // Returns silently, with no toast, while any picked image is still uploading.
        if (!holder.selectImageView.isUploadFinished()) {
            return;
        }
        if (submitListener == null) {
            return;
        }
        // The body carries the case id from setCaseId, which stays null if that was never called,
        // along with the picker's current image list.
        AppendBody reqModel = new AppendBody();
        reqModel.caseId = caseId;
        reqModel.appendDescription = content;
        reqModel.appendReport = holder.selectImageView.getList();
        reqModel.appendReportDescription = image;
        submitListener.onSubmit(reqModel);
    }

    /**
     * vBottom is visible only when the report explanation field has focus and the callback passes
     * true. For example, true while the diagnosis field has focus still hides it.
     */
    private void setBottomVisible(boolean isVisible) {
        if (holder.etReportExplain.isFocused()) {
            if (isVisible) {
                holder.vBottom.setVisibility(VISIBLE);
            } else {
                holder.vBottom.setVisibility(GONE);
            }
        } else {
            holder.vBottom.setVisibility(GONE);
        }
    }

    private void showPhotoExplain() {
        String hint = getResources().getString(R.string.case_photo_explain);
        // The last six characters of the hint become both the main-colour range and the clickable
        // range. For a 20-character hint that is indices 14 to 20, so the string must be at least
        // six characters long.
        explainSpan = TextSpanHelper.mainColorRange(getContext(), hint, hint.length() - 6, hint.length());
        explainSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                openPreview("https://media.example/case/case_report_example.jpeg", v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, hint.length() - 6, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Switches to a darker colour resource than the hint colour that showReportHint sets.
        holder.tvAlertReport.setTextColor(getResources().getColor(R.color.common_text_work_big));
        // LinkMovementMethod is what lets the ClickableSpan receive taps on this TextView.
        holder.tvAlertReport.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvAlertReport.setText(explainSpan);
    }

    private void showReportHint() {
        holder.tvAlertReport.setText(getResources().getString(R.string.case_report_hint));
        holder.tvAlertReport.setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }


    /**
     * Builds the picture route intent with the image URL as an extra, then starts it with a
     * shared-element transition on the tapped view.
     */
    private void openPreview(String imageUrl, View view) {
        Intent intent = RouterHelper
                .resolve(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl);

        if (getContext() == null) {
            return;
        }
        //首先获取一个ActivityOptions对象
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, "picture");// 第二个参数是需要共享的View，第三个参数是这个View对应的Tag
        //跳转
        try {
            ContextCompat.startActivity(getContext(), intent, compat.toBundle());
        } catch (IllegalArgumentException e) {
            // If starting with the transition bundle throws IllegalArgumentException, the same
            // intent is started again without the animation.
            e.printStackTrace();
            getContext().startActivity(intent);
        }
    }

    /**
     * 打开图片管理器
     */
    public void openImageSelector(Activity activity) {
        // Hands the activity and the picker to the selector together with the 20-image cap; the
        // result later arrives through onImageSelected.
        imageSelector.init(activity, holder.selectImageView, MAX_IMAGE_COUNT);
    }

    public EditText getEtInput() {
        return holder.etReportExplain;
    }

    public int getImageCount() {
        return holder.selectImageView.getImageCount();
    }

    public ImageView getIvOCR() {
        return holder.ivSelectImageOcr;
    }

    public List<String> getList() {
        return holder.selectImageView.getList();
    }

    public NestedScrollView getScrollView() {
        return holder.nsv;
    }

    public TextView getTvAlertReport() {
        return holder.tvAlertReport;
    }

    public boolean validateImages(ResultCallback<String> callback) {
        // Returns whatever the picker's upload check returns and passes the callback straight to
        // it.
        return holder.selectImageView.checkUploadFinished(callback);
    }

    /**
     * Empties both text fields and the picked images, which through the picker's change listener
     * can also bring back the grey hint.
     */
    public void clearInput() {
        holder.etReportExplain.setText("");
        holder.selectImageView.clearImages();
        holder.etAddDiagnosis.setText("");
    }

    public void onImageSelected(int requestCode, Intent data) {
        // The result is forwarded first so the picker updates. The select_result list is then read
        // only to decide whether to show the example link; an empty or missing list leaves the
        // current hint as it is.
        imageSelector.onActivityResult(requestCode, data);
        List<String> pathList = data.getStringArrayListExtra("select_result");
        if (pathList != null && pathList.size() != 0) {
            showPhotoExplain();
        }
    }

    public void setImages(List<String> paths, boolean isUploadFinished) {
        // Replaces the picker's images, for example when restoring earlier input, and tells it
        // whether those paths are already uploaded.
        holder.selectImageView.resetImages(paths, isUploadFinished);
    }

    public void showOcrLayout() {
        holder.llSelectImageOcr.setVisibility(VISIBLE);
    }

    /**
     * Request code used when picking images, separate from the preview request code set by
     * setRequestCode.
     */
    public void setAddImageRequestCode(int requestCode) {
        imageSelector.setSelectRequestCode(requestCode);
    }


    public void setBackLogList(List<BackLogs> backLogList) {
        backLogs.clear();
        backLogs.addAll(backLogList);
        adapter.notifyDataSetChanged();
        // The contact row and the expert title are shown or hidden together, according to whether
        // the new list has any items.
        if (ListUtils.isEmpty(backLogList)) {
            holder.llContact.setVisibility(GONE);
            holder.tvExpertTitle.setVisibility(GONE);
        } else {
            holder.llContact.setVisibility(VISIBLE);
            holder.tvExpertTitle.setVisibility(VISIBLE);
        }
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    /**
     * A null account hides the whole doctor card. Otherwise the name and hospital rows each hide
     * when their text is empty.
     */
    public void setDoctorInfo(AccountInfo doctorInfo) {
        if (doctorInfo != null) {
            holder.clDoctorInfo.setVisibility(VISIBLE);
            ImageLoader.loadCircleAvatar(getContext(), doctorInfo.profilePhoto, holder.ivDoctorHeader);
            if (TextUtils.isEmpty(doctorInfo.name)) {
                holder.tvName.setVisibility(GONE);
            } else {
                holder.tvName.setVisibility(VISIBLE);
                holder.tvName.setText(HtmlUtils.toSpanned(doctorInfo.name));
            }
            // Passes an empty tag string when the nested doctor info is null, so the tag view is
            // still updated.
            TextViewUtils.showTags(getContext(), holder.tvUserType, doctorInfo.doctorInfoResVo != null ? doctorInfo.doctorInfoResVo.tags : "");
            if (doctorInfo.doctorInfoResVo != null && !TextUtils.isEmpty(doctorInfo.doctorInfoResVo.hospitalName)) {
                holder.tvAddress.setVisibility(VISIBLE);
                holder.tvAddress.setText(HtmlUtils.toSpanned(doctorInfo.doctorInfoResVo.hospitalName));
            } else {
                holder.tvAddress.setVisibility(GONE);
            }
        } else {
            holder.clDoctorInfo.setVisibility(GONE);
        }
    }

    public void setEditTextHint(String hint) {
        holder.etReportExplain.setHint(hint);
    }

    public void setListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setOnContentSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    public void setOnOcrClick(OcrClickListener listener) {
        ocrListener = listener;
    }

    public void setRequestCode(int requestCode) {
        imageSelector.setPreviewRequestCode(requestCode);
    }

    public interface SubmitListener {
        void onSubmit(AppendBody body);
    }

    public interface OcrClickListener {
        void onClick();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    static class ViewHolder2 {
        View viewLine;

        RecyclerView rvAddRequest;

        EditText etAddDiagnosis;

        SelectImageView selectImageView;

        TextView tvAlertReport;

        ImageView ivSelectImageOcr;

        LinearLayout llSelectImageOcr;

        EditText etReportExplain;

        Button btnAddContent;

        NestedScrollView nsv;

        TextView tvExpertTitle;

        LinearLayout llContact;

        ConstraintLayout clDoctorInfo;
        ImageView ivDoctorHeader;
        TextView tvName;
        TextView tvUserType;
        TextView tvAddress;
        View vBottom;

        ViewHolder2(View rootView) {
            this.viewLine = rootView.findViewById(R.id.view_line);
            this.rvAddRequest = rootView.findViewById(R.id.rv_add_request);
            this.etAddDiagnosis = rootView.findViewById(R.id.et_add_diagnosis);
            this.selectImageView = rootView.findViewById(R.id.select_image_view);
            this.tvAlertReport = rootView.findViewById(R.id.tv_alert_report);
            this.ivSelectImageOcr = rootView.findViewById(R.id.iv_select_image_ocr);
            this.llSelectImageOcr = rootView.findViewById(R.id.ll_select_image_ocr);
            this.etReportExplain = rootView.findViewById(R.id.et_report_explain);
            this.btnAddContent = rootView.findViewById(R.id.btn_add_content);
            this.nsv = rootView.findViewById(R.id.nsv);
            this.tvExpertTitle = rootView.findViewById(R.id.tv_expert_title);
            this.llContact = rootView.findViewById(R.id.ll_contact);
            this.clDoctorInfo = rootView.findViewById(R.id.cl_doctor_info);
            this.ivDoctorHeader = rootView.findViewById(R.id.iv_doctor_header);
            this.tvName = rootView.findViewById(R.id.tv_name);
            this.tvUserType = rootView.findViewById(R.id.tv_user_type);
            this.tvAddress = rootView.findViewById(R.id.tv_address);
            this.vBottom = rootView.findViewById(R.id.v_bottom);
        }
    }
}
