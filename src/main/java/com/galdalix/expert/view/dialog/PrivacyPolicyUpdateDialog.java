/*
 * Two-page privacy-policy dialog built on BaseDialog, sized to 85% of the width and 50% of the
 * height. The first page shows caller-supplied HTML with clickable links, a next button and a
 * disagree button. Next hides the first page and shows the second page, whose own HTML text has an
 * agree text and a back text that returns to the first page. Agree and disagree are reported to a
 * PolicyActionListener set through setOnItemClickListener, and nothing is reported while no
 * listener is set. Both content setters rely on initView having already looked up the views.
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

/**
 * @Description:隐私政策弹窗
 */
public class PrivacyPolicyUpdateDialog extends BaseDialog implements View.OnClickListener {
    private ObservableScrollView scrollView;
    private Button nextButton;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout firstPage;
    private LinearLayout secondPage;
    private TextView secondContentText;
    private TextView agreeText;
    private TextView backText;

    private Button disagreeButton;

    private final Context context;
    private ImageView closeButton;

    public PrivacyPolicyUpdateDialog(final Context context) {
        super(context);
        this.context = context;
    }

    public PrivacyPolicyUpdateDialog(final Context context, final int theme) {
        super(context, theme);
        this.context = context;
    }

    private void noOp() {
    }


    @Override
    public float[] getDialogRatio() {
        // Index 0 is the width fraction and index 1 the height fraction of the dialog.
        return new float[]{0.85f, 0.5f};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_policy_update;
    }

    /**
     * 初始化界面和事件监听, 可根据需要进行重写
     */
    @Override
    protected void initView() {
        super.initView();
        scrollView = contentView.findViewById(R.id.scrollView);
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
        backText = contentView.findViewById(R.id.tv_btn_back);
        agreeText.setOnClickListener(this);
        backText.setOnClickListener(this);
    }


    public void setPrivacyContent(String privacyContent) {
        // The text is not applied when it is empty or when initView has not yet found the views,
        // so calling this too early does nothing.
        if (!TextUtils.isEmpty(privacyContent) && contentText != null && scrollView != null) {
            // LinkMovementMethod makes link spans in the parsed HTML respond to taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setText(HtmlUtils.parseHtmlWithUnderline(privacyContent));
            contentText.setBackgroundColor(Color.WHITE);
        }
    }

    public void setSecondContent(String secondContent){
        if (TextUtils.isEmpty(secondContent) || secondContentText == null) {
            return;
        }
        secondContentText.setMovementMethod(LinkMovementMethod.getInstance());
        secondContentText.setText(HtmlUtils.parseHtmlWithUnderline(secondContent));
        secondContentText.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_btn1:
                if (nextButton != null) {
                    // Moving between pages only changes visibility; the text on both pages is
                    // kept.
                    firstPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_btn2:
                // Disagree is only reported when a listener has been set; the dialog itself is not
                // dismissed here.
                if (disagreeButton != null&&listener!=null) {
                  listener.onDisagree();
                }
                break;
            case R.id.tv_btn_back:
                // Back reverses the next step and reports nothing to the listener.
                firstPage.setVisibility(View.VISIBLE);
                secondPage.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_two_agree:
                if (disagreeButton != null&&listener!=null) {
                    // Agree is guarded by the disagree button check as well as the listener check,
                    // so both must be non-null.
                    listener.onAgree();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; onClick checks for null before every
     * callback.
     */
    private PolicyActionListener listener;

    public void setOnItemClickListener(PolicyActionListener listener) {
        this.listener = listener;
    }


    public interface PolicyActionListener {
        void onDisagree(); // 不同意按钮

        void onAgree(); // 同意按钮


    }
}
