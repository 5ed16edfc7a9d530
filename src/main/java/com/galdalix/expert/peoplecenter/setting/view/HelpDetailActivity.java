/*
 * Shows one help question with its replies and lets the user add a supplementary reply or close
 * the question. initView reads the "id" extra, sets up the reply list with a header view, and asks
 * the view model to load the detail. The three LiveData streams wired in observeViewModel then
 * drive showQuestionDetail, addReply and onQuestionClosed. The replies list is shared with the
 * adapter and changed in place before each notify. The reply popup is built lazily on first use
 * and thrown away after a successful reply. Closing the question returns its id to the caller
 * through the result intent.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import imagegrid.ImageGridHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.util.ClickThrottle;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.EditTextWithLimit;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityHelpDetailBinding;
import com.galdalix.expert.peoplecenter.setting.view.adapter.HelpDetailReplyAdapter;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import router.Route;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

/**
 * 帮助详情
 */
@Route("user/help/detail")
public class HelpDetailActivity extends BaseBindingActivity<PeopleCenterActivityHelpDetailBinding, HelpAndFeedBackViewModel> implements View.OnClickListener {

    /**
     * 当帮助问题被关闭时，通过 Intent 返回的帮助 ID
     */
    public static final String EXTRA_CLOSE_HELP_ID = "RESULT_CLOSE_HELP_ID";
    /**
     * Comes from the "id" extra. It is the parent code of each reply and the key sent when closing
     * the question.
     */
    private String helpId;

    private HelpDetailReplyAdapter replyAdapter;
    private HeaderHolder headerHolder;
    /**
     * The adapter holds this same list, so rows are added here and then the adapter is notified.
     */
    private List<HelpDetail.Reply> replies = new ArrayList<>();
    /**
     * Null until the first showReplyPopup call, and set back to null by addReply so the next
     * supplement starts with fresh inputs.
     */
    private SmartPopupWindow replyPopup;
    /**
     * Created in initView so that onActivityResult can forward picker results to whichever popup
     * image view it was last bound to.
     */
    private ImageSelectHelper imageSelector;

    @Override
    protected HelpAndFeedBackViewModel createViewModel() {
        return new ViewModelProvider(this).get(HelpAndFeedBackViewModel.class);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.question_detail));
        binding.llQuestionResolved.setOnClickListener(this);
        binding.llSupplementaryQuestion.setOnClickListener(this);

        helpId = getIntent().getStringExtra("id");
        // A missing id only shows a toast; the rest of setup continues.
        if (helpId == null) {
            ToastUtils.show(getContext(), getString(R.string.people_center_exception_id_is_null));
        }

        imageSelector = new ImageSelectHelper();

        replyAdapter = new HelpDetailReplyAdapter(getContext(), replies);
        RecyclerHelper.getInstance().bind(getContext(), binding.rv, replyAdapter);

        // The header sits at the top of the recycler and scrolls with the replies. HeaderHolder
        // caches its child views once for showQuestionDetail.
        View header = getLayoutInflater().inflate(R.layout.people_center_header_activity_help_detail, null);
        replyAdapter.addHeaderView(header);
        headerHolder = new HeaderHolder(header);
        // The loaded detail arrives through viewModel.helpDetail, which is observed in
        // observeViewModel.
        viewModel.loadHelpDetail(helpId);
    }

    private void createReplyPopup() {
        View replyView = getLayoutInflater().inflate(R.layout.people_center_popup_help_reply, null);
        // The popup spans the full width and wraps its content height.
        replyPopup = SmartPopupWindow.Builder.build(this, replyView)
                .setAlpha(0.3f)
                .setAnimationStyle(R.style.common_PopupWindowAnimation)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .createPopupWindow();

        SelectImageView siv = replyView.findViewById(R.id.siv);
        EditTextWithLimit et = replyView.findViewById(R.id.et);
        // Binds the selector to this popup's image view, with a limit of 4 images.
        imageSelector.init(this, siv, 4);

        replyView.findViewById(R.id.iv_close_reply).setOnClickListener(v -> dismissReplyPopup(v));
        // The popup's own siv and et are captured, so submit reads the inputs of this popup
        // instance.
        replyView.findViewById(R.id.tv_submit).setOnClickListener(v -> submitReply(siv,et,v));
    }

    private void dismissReplyPopup(View v) {
        replyPopup.dismiss();
    }

    private void submitReply(SelectImageView imageView, EditTextWithLimit editText,View v) {
        // Drops repeated taps that arrive in quick succession.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        // Nothing is sent while image uploads are still running, and no message is shown in that
        // case.
        if (imageView.isUploadFinished()) {
            String content = editText.getText().toString().trim();
            // Rejects the reply only when both parts are empty. For example, text of "  " trims to
            // "" but still passes when one image is selected.
            if (TextUtils.isEmpty(content) && imageView.getList().size() <= 0) {
                ToastUtils.show(getContext(),getString(R.string.people_center_please_input_reply_content_or_select_image));
                return;
            }

            content = editText.getText().toString().trim();
            List<String> attachments = imageView.getList();

            HelpReplyBody body = new HelpReplyBody();
            body.setAttachments(attachments);
            // The parent code links this reply to the help item being shown.
            body.setParentCode(helpId);
            body.setContent(content);
            body.setClientType("ANDROID");
            body.setClientVersion("" + AppUtils.getVersionName(getContext()));
            body.setType("QUESTION");
            // The created reply comes back through replyResult to addReply.
            viewModel.submitReply(body);
        }
    }

    /**
     * 展示问题详情
     *
     * @param helpDetail 问题详情数据
     */
    public void showQuestionDetail(HelpDetail helpDetail) {
        // A null detail leaves the screen unchanged.
        if (helpDetail == null) {
            return;
        }

        // 如果问题已经被关闭，不展示补充问题和问题已解决按钮，展示已关闭字样
        if ("CLOSED".equals(helpDetail.getIssueStatus())) {
            headerHolder.typeView.setVisibility(View.VISIBLE);
            binding.rlReply.setVisibility(View.GONE);
        } else {
            headerHolder.typeView.setVisibility(View.GONE);
            binding.rlReply.setVisibility(View.VISIBLE);
        }

        // Reformats the created time from date-time format to date-only format.
        TextViewUtils.setText(headerHolder.dateView, DateUtils.format(helpDetail.getCreatedTime(), DateUtils.DATE_TIME_FORMAT, DateUtils.DATE_FORMAT));
        // Nine leading spaces indent the first line of the title.
        TextViewUtils.setText(headerHolder.titleView, "         " + StringUtils.nullToEmpty(helpDetail.getTitle()));
        // The content block is hidden only when there is no text and no attachment.
        if (TextUtils.isEmpty(helpDetail.getContent()) && ListUtils.isEmpty(helpDetail.getAttachments())) {
            headerHolder.contentLayout.setVisibility(View.GONE);
        } else {
            headerHolder.contentLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setText(headerHolder.contentView, helpDetail.getContent());
            showImagePreview(helpDetail.getAttachments());
        }

        if (helpDetail.getResponses() != null) {
            // Responses are appended to the list shared with the adapter, and the header stays as
            // the first row.
            replies.addAll(helpDetail.getResponses());
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示提问图片
     *
     * @param attachments 提问图片列表
     */
    private void showImagePreview(List<String> attachments) {
        if (ListUtils.isEmpty(attachments)) {
            return;
        }

        // Copies the attachments into an ArrayList to pass to the image grid helper.
        ArrayList<String> urls = new ArrayList<>(attachments);
        new ImageGridHelper().showImages(getContext(), headerHolder.imageGroup, urls);
    }

    /**
     * 展示补充问题弹窗
     */
    void showReplyPopup() {
        if (replyPopup == null) {
            createReplyPopup();
        }

        // Anchors the popup at the bottom of the activity's content root.
        replyPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 补充问题提交成功后，添加到回复列表
     */
    public void addReply(HelpDetail.Reply reply) {
        // Dismissing and dropping the popup makes the next showReplyPopup build a new one with
        // empty inputs.
        if (replyPopup != null) {
            replyPopup.dismiss();
            replyPopup = null;
        }

        replies.add(reply);
        replyAdapter.notifyDataSetChanged();
        // The item count includes the header, so count - 1 is the reply that was just added.
        binding.rv.scrollToPosition(replyAdapter.getItemCount() - 1);
    }

    /**
     * 展示关闭问题的确认弹窗
     */
    void showCloseQuestionDialog() {
        // The confirm dialog appears only when an id was supplied.
        if (helpId != null) {
            AlertDialogUtil.showConfirmDialog(getContext(),
                    getString(R.string.people_center_close_question_hint),
                    getString(R.string.common_cancel),
                    new AlertCallback() {
                        // Cancel runs no action.
                        @Override
                        protected void callback(Object... objects) {
                        }
                    },
                    getString(R.string.common_confirm),
                    new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            // The close request's result arrives through operationResult to
                            // onQuestionClosed.
                            viewModel.loadOperationResult(helpId);
                        }
                    });
        }
    }

    /**
     * 问题关闭成功回调
     */
    public void onQuestionClosed(Object result) {
        ToastUtils.show(getContext(), getString(R.string.people_center_question_closed));
        // Reuses the launching intent as result data and adds the closed help id, so the caller
        // can tell which item was closed.
        Intent data = getIntent();
        data.putExtra(EXTRA_CLOSE_HELP_ID, helpId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void observeViewModel() {
        // Observers are tied to this activity's lifecycle.
        viewModel.helpDetail.observe(this, this::showQuestionDetail);
        viewModel.replyResult.observe(this, this::addReply);
        viewModel.operationResult.observe(this, this::onQuestionClosed);
    }

    @Override
    public void onClick(View v) {
        // Both action rows share this listener and are told apart by view id.
        if (v.getId() == R.id.ll_question_resolved) {
            showCloseQuestionDialog();
        } else if (v.getId() == R.id.ll_supplementary_question) {
            showReplyPopup();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded. The request code is passed along so the selector
        // can recognise its own picker requests.
        if (resultCode == RESULT_OK && imageSelector != null) {
            imageSelector.onActivityResult(requestCode, data);
        }
    }

    /**
     * Holds the header's child views, looked up once when the holder is built.
     */
    static class HeaderHolder {
        TextView typeView;
        TextView titleView;
        TextView dateView;
        LinearLayout contentLayout;
        TextView contentView;
        LinearLayout imageGroup;

        public HeaderHolder(View header) {
            typeView = header.findViewById(R.id.tv_type);
            titleView = header.findViewById(R.id.tv_title);
            dateView = header.findViewById(R.id.tv_date);
            contentLayout = header.findViewById(R.id.ll_content);
            contentView = header.findViewById(R.id.tv_content);
            imageGroup = header.findViewById(R.id.ll_image_group);
        }
    }

    @Override
    protected PeopleCenterActivityHelpDetailBinding createBinding() {
        return PeopleCenterActivityHelpDetailBinding.inflate(getLayoutInflater());
    }
}
