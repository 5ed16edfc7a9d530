/*
 * Shows a bottom sheet whose title and HTML body come from a PatientConsultInfo passed in through
 * the fragment arguments. newInstance stores the info in the Bundle under NOTIFICATION_INFO, and
 * onCreateView reads it back to fill the title TextView and the RichTextWebView. onViewCreated
 * then sizes the sheet in two steps. A show listener sets both the sheet height and the peek
 * height to 62% of the screen, and a posted runnable turns off hiding once the view has a parent.
 * The close icon's listener dismisses the sheet.
 */
package com.lorvario.medbrain.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.common.base.base.base.RichTextWebView;
import com.common.base.model.PatientConsultInfo;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AboutReDialog extends BottomSheetDialogFragment {
    /**
     * Fraction of the screen height used for both the sheet height and its peek height. On a 2000
     * px tall screen, 2000 × 0.62 = 1240 px once the int cast truncates.
     */
    private static final float PEEK_HEIGHT_RATIO = 0.62F;
    private final String contentHtml = "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">202204251547</span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">Re研究（Reverse Medical Research），是以医生临床经验为核心，以真实世界人群应用效果为研究数据，以真实应用效果指导产品精准应用的反向医学研究。</span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-weight: bolder;\">每种产品都是Re研究的研究对象</span></span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">药品、医疗器械、保健品、食品等健康相关产品，均存在适用人群和不适宜使用人群。其中上市审核和应用控制最为严格的药品，即便经过上市前严苛的临床试验，在真实世界场景中应用时，仍会有与实验室研究条件不同的效果，上市后的外部安全性、有效性、新应用仍需长期探索。另外，真实世界应用场景的复杂性，能够利于医学界对产品全方位的解读，寻找更精准的适用人群，指导安全有效应用。</span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-weight: bolder;\">每个人都是Re研究的参与者</span></span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">世界上没有两片叶子完全相同，每个人的身体素质和健康水平的不同造就了个体的独特性，使用同种健康产品时，可能会出现不同的反应。如实记录和反馈这些反应，不仅对应用者使用同类产品有指导意义，更能协助构建同类产品的应用效果大数据，为其他应用人群提供参考，向医疗界提供独一无二的宝贵实践经验。Re研究是一项具有公益意义的社会行为，每个个体都可以是Re研究的参与者。</span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-weight: bolder;\">让医者的临床经验惠及更多人</span></span></p>\n" +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">临床实践中，患者的病情和基础健康情况较为复杂，药品的应用不能盲从说明书。医生积累的临床经验，能够辅助其对药品的全面认知，从而更灵活地予以应用。调整剂量、调整给药方式、超说明应用，这些口口相传的经验积累需要进行更广泛的验证和推广，为更多医生的临床实践提供新思路，让患者接受更安全有效的治疗干预。</span></p>\n"
            +
            "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">示例医学.example诚邀医学同道参与产品Re研究，记录产品真实应用效果，让每一个临床发现都能成为产品应用的&ldquo;指南&rdquo;，让医者的临床经验惠及更广泛的人群。</span></p>";

    /**
     * The style returned here is the one BottomSheetDialogFragment applies when it builds the
     * dialog for this fragment.
     */
    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment, not the inflater, places the
        // returned view into the dialog's sheet container.
        View contentView = inflater.inflate(R.layout.home_medbrain_about_re_dialog, container, false);
        // Expects the arguments set by newInstance. The Serializable stored under
        // NOTIFICATION_INFO supplies both the title set here and the HTML body loaded below.
        PatientConsultInfo notificationInfo = (PatientConsultInfo) getArguments().getSerializable("NOTIFICATION_INFO");
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(notificationInfo.getTitle());
        RichTextWebView richTextWebView = contentView.findViewById(R.id.richTextWebView);
        // This default and the encoding argument of loadDataWithBaseURL both name utf-8, so the
        // content string is decoded as UTF-8 either way.
        richTextWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Loads the content string directly as an HTML document with no base URL and no history
        // URL, so relative links inside it have nothing to resolve against.
        richTextWebView.loadDataWithBaseURL(null, notificationInfo.getContent(), "text/html", "utf-8", null);
        // Replaces the WebView's default background with a fixed near-white colour.
        richTextWebView.setBackgroundColor(Color.parseColor("#fdfdfd"));

        ((ImageView) contentView.findViewById(R.id.iv_close)).setOnClickListener(this::onCloseClicked);

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener runs each time the dialog is shown, so the ratio is reapplied against the
        // screen height current at that moment. The sheet height and the peek height get the same
        // value, so the sheet opens at the full height it was given.
        getDialog().setOnShowListener((dialogInterface) -> {
            // 通过该对话框找到 BottomSheet
            int peekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * PEEK_HEIGHT_RATIO);
            // design_bottom_sheet is the Material library's id for the FrameLayout that holds the
            // fragment view. Changing that frame's LayoutParams height fixes how tall the sheet
            // is.
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(
                    com.google.android.material.R.id.design_bottom_sheet);
            // 将 BottomSheet 的高度装换为 ViewGroup.LayoutParams 对象
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // 设置高度
            layoutParams.height = peekHeight;
            // BottomSheet 通过该 Behavior 对象控制
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // peek height 即弹起时的高度
            behavior.setPeekHeight(peekHeight);
        });

        // Posted so it runs after the view has been attached to the sheet container. At that point
        // the view's parent carries the CoordinatorLayout params that hold the
        // BottomSheetBehavior.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).
                    getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            // With hideable turned off, dragging the sheet downward cannot hide it.
            behavior.setHideable(false);
        });
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    /**
     * Puts the info into the arguments Bundle, which the fragment framework keeps across
     * re-creation, so onCreateView can always read it back through getArguments.
     */
    public static AboutReDialog newInstance(PatientConsultInfo notificationInfo) {
        AboutReDialog aboutReDialog = new AboutReDialog();
        Bundle args = new Bundle();
        args.putSerializable("NOTIFICATION_INFO", notificationInfo);
        aboutReDialog.setArguments(args);
        return aboutReDialog;
    }
}
