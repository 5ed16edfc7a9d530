package com.galdalix.expert.cases.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

/**
 * Binds this fragment's view fields and click handlers from its layout, and clears them in unbind.
 * Each lookup throws if the id is absent or the view has another type, so the layout must contain
 * every id listed here.
 */
public class AddMedicinalFragmentV2_ViewBinding implements Unbinder {
  private AddMedicinalFragmentV2 target;

  /**
   * Clickable views are kept here as plain Views so unbind can still detach their listeners after
   * the fragment's fields are nulled.
   */
  private View tvPeriodUnitView;

  private View rlEffectView;

  private View llAddMedicationRecordView;

  @UiThread
  public AddMedicinalFragmentV2_ViewBinding(final AddMedicinalFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.itemHeadImgBack = Utils.findRequiredViewAsType(source, R.id.item_head_img_back, "field 'itemHeadImgBack'", ImageView.class);
    target.tvLeftCloseText = Utils.findRequiredViewAsType(source, R.id.tv_left_close_text, "field 'tvLeftCloseText'", TextView.class);
    target.itemHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.item_head_tv_title, "field 'itemHeadTvTitle'", TextView.class);
    target.itemHeadTvRightText = Utils.findRequiredViewAsType(source, R.id.item_head_tv_right_text, "field 'itemHeadTvRightText'", TextView.class);
    target.itemHeadTvLeftText = Utils.findRequiredViewAsType(source, R.id.item_head_tv_left_text, "field 'itemHeadTvLeftText'", TextView.class);
    target.itemHeadImgSearch = Utils.findRequiredViewAsType(source, R.id.item_head_img_search, "field 'itemHeadImgSearch'", ImageView.class);
    target.itemHeadImgRecords = Utils.findRequiredViewAsType(source, R.id.item_head_img_records, "field 'itemHeadImgRecords'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.llNoNetworkContent = Utils.findRequiredViewAsType(source, R.id.ll_no_network_content, "field 'llNoNetworkContent'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", EditText.class);
    // The view is found once and used for both the field and the listener. The quoted text only
    // names this binding in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_period_unit, "field 'tvPeriodUnit' and method 'onClick'");
    target.tvPeriodUnit = Utils.castView(view, R.id.tv_period_unit, "field 'tvPeriodUnit'", TextView.class);
    tvPeriodUnitView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // All three clickable views call the same onClick, which must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEffect = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tvEffect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_effect, "field 'rlEffect' and method 'onClick'");
    target.rlEffect = Utils.castView(view, R.id.rl_effect, "field 'rlEffect'", RelativeLayout.class);
    rlEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlEffectLayout = Utils.findRequiredViewAsType(source, R.id.rl_effect_layout, "field 'rlEffectLayout'", RelativeLayout.class);
    target.llMedicationPlan = Utils.findRequiredViewAsType(source, R.id.ll_medication_plan, "field 'llMedicationPlan'", LinearLayout.class);
    target.ivAddMedicationRecord = Utils.findRequiredViewAsType(source, R.id.iv_add_medication_record, "field 'ivAddMedicationRecord'", ImageView.class);
    target.tvAddMedicationRecordText = Utils.findRequiredViewAsType(source, R.id.tv_add_medication_record_text, "field 'tvAddMedicationRecordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_medication_record, "field 'llAddMedicationRecord' and method 'onClick'");
    target.llAddMedicationRecord = Utils.castView(view, R.id.ll_add_medication_record, "field 'llAddMedicationRecord'", LinearLayout.class);
    llAddMedicationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMedicinalFragmentV2 target = this.target;
    // A second call fails here. The field is nulled first, so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadImgBack = null;
    target.tvLeftCloseText = null;
    target.itemHeadTvTitle = null;
    target.itemHeadTvRightText = null;
    target.itemHeadTvLeftText = null;
    target.itemHeadImgSearch = null;
    target.itemHeadImgRecords = null;
    target.flRight = null;
    target.actionBar = null;
    target.llNoNetworkContent = null;
    target.llNoNetwork = null;
    target.etPeriod = null;
    target.tvPeriodUnit = null;
    target.tvEffect = null;
    target.rlEffect = null;
    target.rlEffectLayout = null;
    target.llMedicationPlan = null;
    target.ivAddMedicationRecord = null;
    target.tvAddMedicationRecordText = null;
    target.llAddMedicationRecord = null;

    // The listeners hold the fragment, so removing them stops the view tree from keeping it alive
    // after unbind.
    tvPeriodUnitView.setOnClickListener(null);
    tvPeriodUnitView = null;
    rlEffectView.setOnClickListener(null);
    rlEffectView = null;
    llAddMedicationRecordView.setOnClickListener(null);
    llAddMedicationRecordView = null;
  }
}
