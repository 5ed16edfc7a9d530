/*
 * Two-page user-agreement dialog built on BaseDialog, sized to 85% of the width and 80% of the
 * height. The first page shows caller-supplied agreement HTML with clickable links. Setting that
 * text also fills the second page with a fixed consent paragraph that links to the service
 * agreement and the privacy policy. Next switches to the second page. The agree text reports
 * onAgree, and both the disagree button and the second page's back text report onDisagree to the
 * UserAgreementListener. A scroll listener registered on the scroll view compares the scroll
 * position with the content height.
 */
package com.galdalix.expert.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.util.HtmlUtils;
import com.common.base.view.base.BaseDialog;
import com.common.base.view.widget.ObservableScrollView;
import com.galdalix.expert.R;

import com.galdalix.expert.BuildConfig;

/**
 * 描述：用户协议
 */
public class UserAgreementsDialog extends BaseDialog implements View.OnClickListener {
    private ObservableScrollView scrollView;
    private Button nextButton;
    private TextView titleText;
    private TextView contentText;
    private TextView secondContentText;
    private LinearLayout firstPage;
    private LinearLayout secondPage;
    private TextView agreeText;
    private Button disagreeButton;
    private TextView disagreeText;
    private Context context;
    private ImageView closeButton;

    public UserAgreementsDialog(final Context context) {
        super(context);
        this.context = context;
    }

    public UserAgreementsDialog(final Context context, final int theme) {
        super(context, theme);
        this.context = context;
    }

    private void noOp(){}
    private String getAgreementHtml() {
        // 读取构建标记，结果未使用
        boolean buildFlag = BuildConfig.DEBUG;
        // Fixed consent paragraph with two anchors whose text is underlined and coloured; it is
        // parsed by HtmlUtils in setSecondAgreementText.
        return "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">根据政策要求，您需要同意<a href=\"https://login.example/m/user_services?showHeader=false\"><span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">《示例用户服务协议》</span></span></a>和<a href=\"https://login.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY\"><span style=\"text-decoration: underline; color: #2dc26b;\">《示例医生版隐私政策》</span></a>，我们才能为您提供相关服务。</p>\n";
    }

    /**
     * Field initializer, so the listener exists before initView registers it on the scroll view.
     */
    ObservableScrollView.ScrollViewListener scrollListener = (view, oldScrollY, clampedY, scrollable, changed) -> checkScrollEnd(view, oldScrollY, clampedY, scrollable, changed);

    private void checkScrollEnd(ObservableScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View childView = scrollView.getChildAt(0);
        int contentHeight = childView.getHeight();
        // The bottom counts as reached when the listener's third argument plus the viewport height
        // is at least the child's height, for example 600 + 400 against 1000.
        if (scrollY + scrollView.getHeight() >= contentHeight) {
            noOp();
        }
    }

    /**
     * 这里方便对弹窗进行定制, 自行根据需要修改
     *
     * @return float[]  0、代表宽的比例  1、代表高的比例
     */
    @Override
    public float[] getDialogRatio() {
        return new float[]{0.85f, 0.8f};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    /**
     * 初始化界面和事件监听, 可根据需要进行重写
     */
    @Override
    protected void initView() {
        super.initView();
        scrollView = contentView.findViewById(R.id.scrollView);
        // The scroll view is looked up and given its listener before the other views, so scrolling
        // is tracked from the moment the dialog content exists.
        scrollView.setScrollViewListener(scrollListener);
        contentText = contentView.findViewById(R.id.tv_details);
        disagreeButton = contentView.findViewById(R.id.btn_btn2);
        nextButton = contentView.findViewById(R.id.btn_btn1);
        nextButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
        closeButton = contentView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        titleText = contentView.findViewById(R.id.tv_title);
        firstPage = contentView.findViewById(R.id.ll_privacy_policy);
        secondPage = contentView.findViewById(R.id.ll_privacy_policy_two);
        secondContentText = contentView.findViewById(R.id.tv_privacy_agreement_content);
        agreeText = contentView.findViewById(R.id.tv_btn_two_agree);
        disagreeText = contentView.findViewById(R.id.tv_btn_back);
        agreeText.setOnClickListener(this);
        disagreeText.setOnClickListener(this);
    }

    public void setAgreementText(String agreementText) {
        // The first page is only filled when the text is non-empty and both views were found in
        // initView.
        if (!TextUtils.isEmpty(agreementText) && contentText != null && scrollView != null) {
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setText(HtmlUtils.parseHtmlWithUnderline(agreementText));
            contentText.setBackgroundColor(Color.WHITE);
            // The second page is filled only as a side effect of a successful first-page update,
            // always with the fixed HTML, unless a caller later calls setSecondAgreementText
            // directly.
            setSecondAgreementText(getAgreementHtml());

        }
    }

    public void setSecondAgreementText(String privacyContent) {
        // Empty text, or a call made before initView found the view, leaves the second page
        // unchanged.
        if (TextUtils.isEmpty(privacyContent) || secondContentText == null) {
            return;
        }

        secondContentText.setMovementMethod(LinkMovementMethod.getInstance());
        secondContentText.setText(HtmlUtils.parseHtmlWithUnderline(privacyContent));
        secondContentText.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_btn1:
                if (nextButton != null) {
                    firstPage.setVisibility(View.GONE);
                    // Page switching only changes visibility; the text on both pages is kept.
                    secondPage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_btn2:
            // The back text shares the disagree branch, so on this dialog it reports a refusal
            // instead of returning to the first page.
            case R.id.tv_btn_back:
                if (disagreeButton != null&&listener!=null) {
                  listener.onDisagree();
                }
                break;
            case R.id.tv_btn_two_agree:
                if (disagreeButton != null&&listener!=null) {
                    // Agree needs both the disagree button and the listener to be non-null.
                    listener.onAgree();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; every callback in onClick checks it
     * first.
     */
    private UserAgreementListener listener;

    public void setOnItemClickListener(UserAgreementListener listener) {
        this.listener = listener;
    }


    public interface UserAgreementListener {
        void onDisagree(); // 不同意按钮

        void onAgree(); // 同意按钮


    }
}
