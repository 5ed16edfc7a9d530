/*
 * Shows an about-research text in a Material bottom sheet, either the built-in HTML or the title
 * and content of an AboutReData passed through newInstance. onCreateView reads that argument,
 * loads the chosen HTML into a lazily built web view and puts it inside the layout's scroll view.
 * onViewCreated then registers a show listener that sizes the sheet and posts a step that stops it
 * from being swiped away. onDestroy detaches and destroys the web view and clears the cached
 * fields.
 */
package com.galdalix.expert.re.view.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.common.base.base.base.RichTextWebView;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AboutReData;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.re.R;

public class AboutReDialog extends BottomSheetDialogFragment {
  /**
   * Share of the screen height given to the sheet; setupBottomSheet multiplies the screen height
   * by it and truncates to whole pixels.
   */
  private static final float SHEET_HEIGHT_RATIO = 0.62f;

  private Activity activity;
  /**
   * Built on first use by getWebView and reused after that; onDestroy removes it from its parent,
   * destroys it and sets it back to null.
   */
  private RichTextWebView webView;
  /**
   * HTML shown when no AboutReData was passed in; it is set once here and never changed.
   */
  private final String content;

  public AboutReDialog() {
    content="<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">202204251547</span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">Re研究（Reverse Medical Research），是以医生临床经验为核心，以真实世界人群应用效果为研究数据，以真实应用效果指导产品精准应用的反向医学研究。</span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-weight: bolder;\">每种产品都是Re研究的研究对象</span></span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">药品、医疗器械、保健品、食品等健康相关产品，均存在适用人群和不适宜使用人群。其中上市审核和应用控制最为严格的药品，即便经过上市前严苛的临床试验，在真实世界场景中应用时，仍会有与实验室研究条件不同的效果，上市后的外部安全性、有效性、新应用仍需长期探索。另外，真实世界应用场景的复杂性，能够利于医学界对产品全方位的解读，寻找更精准的适用人群，指导安全有效应用。</span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-weight: bolder;\">每个人都是Re研究的参与者</span></span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">世界上没有两片叶子完全相同，每个人的身体素质和健康水平的不同造就了个体的独特性，使用同种健康产品时，可能会出现不同的反应。如实记录和反馈这些反应，不仅对应用者使用同类产品有指导意义，更能协助构建同类产品的应用效果大数据，为其他应用人群提供参考，向医疗界提供独一无二的宝贵实践经验。Re研究是一项具有公益意义的社会行为，每个个体都可以是Re研究的参与者。</span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-weight: bolder;\">让医者的临床经验惠及更多人</span></span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">临床实践中，患者的病情和基础健康情况较为复杂，药品的应用不能盲从说明书。医生积累的临床经验，能够辅助其对药品的全面认知，从而更灵活地予以应用。调整剂量、调整给药方式、超说明应用，这些口口相传的经验积累需要进行更广泛的验证和推广，为更多医生的临床实践提供新思路，让患者接受更安全有效的治疗干预。</span></p>\n" +
        "<p style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); margin-bottom: 1em; color: rgba(0, 0, 0, 0.65); font-family: 'Microsoft YaHei', 微软雅黑, sans-serif; font-size: 14px; text-align: left; background-color: #fbfbfb;\"><span style=\"box-sizing: border-box; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); font-size: 12pt;\">示例医学.example诚邀医学同道参与产品Re研究，记录产品真实应用效果，让每一个临床发现都能成为产品应用的&ldquo;指南&rdquo;，让医者的临床经验惠及更广泛的人群。</span></p>";
  }
  /**
   * Called from the dialog's show listener, because the bottom sheet container can only be found
   * once the dialog is shown. Example: a screen 2000 px high gives (int) (2000 * 0.62) = 1240 px,
   * which becomes both the layout height and the peek height.
   */
  private void setupBottomSheet(DialogInterface dialogInterface) {
    final int SHEET_HEIGHT = (int) (ScreenUtil.getScreenHeight(getContext()) * SHEET_HEIGHT_RATIO);
    final BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
    // design_bottom_sheet is the Material frame that holds the inflated layout. Writing its layout
    // height directly fixes the sheet size instead of letting it wrap its content.
    FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    bottomSheet.getLayoutParams().height = SHEET_HEIGHT;
    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // With the peek height equal to the full height, the collapsed state already shows the whole
    // sheet.
    bottomSheetBehavior.setPeekHeight(SHEET_HEIGHT);
  }

  /**
   * The first call creates the view from the context held by AppConfigStore, makes it match the
   * parent's width and wrap its height, sets UTF-8 as the default text encoding and gives it a
   * fixed background colour. Later calls return the same instance until onDestroy clears it.
   */
  private RichTextWebView getWebView() {
    if (webView == null) {
      webView = new RichTextWebView(AppConfigStore.getInstance().getContext());
      webView.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      WebSettings mWebSettings = webView.getSettings();
      mWebSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
      webView.setBackgroundColor(Color.parseColor("#fdfdfd"));
    }
    return webView;
  }

  /**
   * The inflated view's parent is the bottom sheet frame inside a CoordinatorLayout, and its
   * layout params carry the BottomSheetBehavior. Turning hideable off stops a swipe down from
   * hiding the sheet, so only the close and bottom views dismiss it.
   */
  private static void disableHideable(View dialogView) {
    View parent = (View) dialogView.getParent();
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
    BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
    behavior.setHideable(false);
  }

  private void onCloseClick(View v) {
    dismiss();
  }

  private void onBottomClick(View v) {
    dismiss();
  }

  /**
   * A Bundle is always set, even when info is null, so onCreateView can call getArguments and
   * simply read a null value. The key must match the one read back there.
   */
  public static AboutReDialog newInstance(@Nullable AboutReData info) {
    AboutReDialog dialog = new AboutReDialog();
    Bundle bundle = new Bundle();
    if (info != null) {
      bundle.putSerializable("NOTIFICATION_INFO", info);
    }
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public int getTheme() {
    // BottomSheetDialogFragment builds its dialog with this style.
    return R.style.comment_AppBottomSheetDialogTheme;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.re_about_re_dialog, container, false);
    // An AboutReData under NOTIFICATION_INFO supplies the title and content; without one the
    // built-in content is shown.
    AboutReData info = (AboutReData) getArguments().getSerializable("NOTIFICATION_INFO");

    ImageView closeView = view.findViewById(R.id.iv_close);
    TextView titleView = view.findViewById(R.id.tv_title);
    RelativeLayout bottomView = view.findViewById(R.id.buttonBottom);
    ScrollView scrollView=view.findViewById(R.id.scrollView2);
    if (info != null) {
      titleView.setText(info.getTitle());
    }
    WebView mWebView = getWebView();
    // A null base URL loads the string as inline UTF-8 HTML. The passed-in content takes priority
    // over the built-in text.
    mWebView.loadDataWithBaseURL(null, info != null ? info.getContent() : content, "text/html", "utf-8", null);
    // The scroll view does the scrolling for the web view. A view can have only one parent, which
    // is why onDestroy removes the web view from its parent before destroying it.
    scrollView.addView(mWebView);

    // The close icon and the bottom bar both just dismiss the dialog.
    closeView.setOnClickListener(this::onCloseClick);
    bottomView.setOnClickListener(this::onBottomClick);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The listener fires each time the dialog is shown. It goes through setupBottomSheet to size
    // the sheet, which needs the dialog window to be present.
    getDialog().setOnShowListener(this::setupBottomSheet);
    // Posted so that it runs after the view has been attached under the sheet frame, whose layout
    // params hold the behavior.
    view.post(() -> disableHideable(view));
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // The web view is detached first so that a later onCreateView can add a fresh instance to a
    // scroll view. It is then destroyed and the cached field is cleared so that getWebView builds
    // a new one.
    if (webView != null) {
      ViewParent parent = webView.getParent();

      if (parent != null) {
        ((ViewGroup) parent).removeView(webView);
      }

      webView.onDestroy();
      webView = null;
      activity = null;
    }
  }
}
