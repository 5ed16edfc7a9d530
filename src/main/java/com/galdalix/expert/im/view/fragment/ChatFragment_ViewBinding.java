/*
 * Connects a ChatFragment's view fields and click handling to the views of an already inflated
 * layout. The constructor finds each required view by id under source, checks and casts it to the
 * declared type, and stores it in the matching field of the target. Seven of these views also get
 * a debouncing click listener that forwards to target.click. Those seven views are also kept in
 * this object so unbind can remove their listeners later. unbind may run only once: it clears the
 * target's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.galdalix.expert.im.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.im.R;
import com.galdalix.expert.im.view.widget.ChatTemplateView;
import com.galdalix.expert.im.view.widget.VoiceRecordingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; unbind then sets it to null and uses that null to reject a second
   * call.
   */
  private ChatFragment target;

  /**
   * The seven fields ending in View keep their own references to the clickable views because
   * unbind clears the target's fields before it removes the listeners.
   */
  private View ivAddView;

  private View ivMoreView;

  private View tvSendView;

  private View ivEditSpeakChangeView;

  private View buttonNoView;

  private View buttonYesView;

  private View tvJieZhenOrZhuanZhenView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; it holds the uncast View so the
    // listener is set on that same instance.
    View view;
    // Throws if no view with this id exists under source or if the view is not of the given class,
    // and puts the quoted description into the message. Because of this, the layout must contain
    // every view listed here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    // The description names both the field and the click method, so a failure message shows which
    // binding was missing.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'click'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so target.click has to tell the buttons apart
        // by the id of v.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'click'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'click'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvPressVoice = Utils.findRequiredViewAsType(source, R.id.tv_press_voice, "field 'tvPressVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_speak_change, "field 'ivEditSpeakChange' and method 'click'");
    target.ivEditSpeakChange = Utils.castView(view, R.id.iv_edit_speak_change, "field 'ivEditSpeakChange'", ImageView.class);
    ivEditSpeakChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The custom widget classes must match the type declared in the layout or a subclass of it, or
    // the type check fails when the fragment binds.
    target.templateView = Utils.findRequiredViewAsType(source, R.id.template_view, "field 'templateView'", ChatTemplateView.class);
    target.voiceRecordView = Utils.findRequiredViewAsType(source, R.id.voice_record_view, "field 'voiceRecordView'", VoiceRecordingView.class);
    target.llyVideo = Utils.findRequiredViewAsType(source, R.id.lly_video, "field 'llyVideo'", RelativeLayout.class);
    target.voiceTip = Utils.findRequiredViewAsType(source, R.id.voice_tip, "field 'voiceTip'", TextView.class);
    target.joinButton = Utils.findRequiredViewAsType(source, R.id.join_button, "field 'joinButton'", TextView.class);
    target.voiceImg = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voiceImg'", ImageView.class);
    target.rlyMessageTip = Utils.findRequiredViewAsType(source, R.id.rlyMessageTip, "field 'rlyMessageTip'", RelativeLayout.class);
    target.messageTip = Utils.findRequiredViewAsType(source, R.id.messageTip, "field 'messageTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNo, "field 'buttonNo' and method 'click'");
    target.buttonNo = Utils.castView(view, R.id.buttonNo, "field 'buttonNo'", TextView.class);
    buttonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonYes, "field 'buttonYes' and method 'click'");
    target.buttonYes = Utils.castView(view, R.id.buttonYes, "field 'buttonYes'", TextView.class);
    buttonYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llyBottomTwoButtons = Utils.findRequiredViewAsType(source, R.id.llyBottomTwoButtons, "field 'llyBottomTwoButtons'", LinearLayout.class);
    target.buttonsTip = Utils.findRequiredViewAsType(source, R.id.buttonsTip, "field 'buttonsTip'", TextView.class);
    target.llyZiXun = Utils.findRequiredViewAsType(source, R.id.llyZiXun, "field 'llyZiXun'", LinearLayout.class);
    target.llyJieZhenOrZhuanZhen = Utils.findRequiredViewAsType(source, R.id.llyJieZhenOrZhuanZhen, "field 'llyJieZhenOrZhuanZhen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvJieZhenOrZhuanZhen, "field 'tvJieZhenOrZhuanZhen' and method 'click'");
    target.tvJieZhenOrZhuanZhen = Utils.castView(view, R.id.tvJieZhenOrZhuanZhen, "field 'tvJieZhenOrZhuanZhen'", TextView.class);
    tvJieZhenOrZhuanZhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llyHomeDoctor = Utils.findRequiredViewAsType(source, R.id.lly_home_doctor, "field 'llyHomeDoctor'", LinearLayout.class);
    target.healthEvaluateInfo = Utils.findRequiredViewAsType(source, R.id.health_evaluate_info, "field 'healthEvaluateInfo'", TextView.class);
    target.toCompleted = Utils.findRequiredViewAsType(source, R.id.to_completed, "field 'toCompleted'", TextView.class);
    target.llyInput = Utils.findRequiredViewAsType(source, R.id.llyInput, "field 'llyInput'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.ll_emotion_layout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'll_emotion_layout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Copying to a local first lets this.target be cleared at once while the fields below are
    // still reset through the copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every view field the constructor set, so the fragment stops holding views from the
    // released layout; code in the fragment that reads them after unbind sees null.
    target.rv = null;
    target.swipeLayout = null;
    target.editMessage = null;
    target.ivAdd = null;
    target.ivMore = null;
    target.tvSend = null;
    target.tvPressVoice = null;
    target.ivEditSpeakChange = null;
    target.templateView = null;
    target.voiceRecordView = null;
    target.llyVideo = null;
    target.voiceTip = null;
    target.joinButton = null;
    target.voiceImg = null;
    target.rlyMessageTip = null;
    target.messageTip = null;
    target.buttonNo = null;
    target.buttonYes = null;
    target.llyBottomTwoButtons = null;
    target.buttonsTip = null;
    target.llyZiXun = null;
    target.llyJieZhenOrZhuanZhen = null;
    target.tvJieZhenOrZhuanZhen = null;
    target.llyHomeDoctor = null;
    target.healthEvaluateInfo = null;
    target.toCompleted = null;
    target.llyInput = null;
    target.ivEmoji = null;
    target.ll_emotion_layout = null;
    target.viewPager = null;
    target.llyContent = null;

    // Each anonymous listener captured the final target parameter, so clearing the listeners also
    // stops these views from keeping the fragment reachable.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivEditSpeakChangeView.setOnClickListener(null);
    ivEditSpeakChangeView = null;
    buttonNoView.setOnClickListener(null);
    buttonNoView = null;
    buttonYesView.setOnClickListener(null);
    buttonYesView = null;
    tvJieZhenOrZhuanZhenView.setOnClickListener(null);
    tvJieZhenOrZhuanZhenView = null;
  }
}
