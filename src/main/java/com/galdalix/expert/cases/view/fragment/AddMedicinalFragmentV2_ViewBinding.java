/*
 * Binds AddMedicinalFragmentV2 to its inflated layout. The constructor looks up each required view
 * in source by id and stores it in the fragment's fields. Clicks on the period-unit text, the
 * effect row and the add-record row are routed to the fragment's single onClick(View). The binding
 * keeps its own references to those three clickable views so that unbind() can detach their
 * listeners. unbind() must run once, on the UI thread, after the views are no longer needed, and a
 * second call throws.
 */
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

public class AddMedicinalFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private AddMedicinalFragmentV2 target;

  /**
   * Kept apart from the fragment's periodUnitText so that unbind() can still reach the view after
   * it has nulled the fragment's fields.
   */
  private View tvPeriodUnitView;

  private View rlEffectView;

  private View llAddMedicationRecordView;

  @UiThread
  public AddMedicinalFragmentV2_ViewBinding(final AddMedicinalFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class. A layout missing any of these ids therefore fails here,
    // not later with a NullPointerException.
    target.headBackImage = Utils.findRequiredViewAsType(source, R.id.item_head_img_back, "field 'headBackImage'", ImageView.class);
    target.leftCloseText = Utils.findRequiredViewAsType(source, R.id.tv_left_close_text, "field 'leftCloseText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.item_head_tv_title, "field 'titleText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.item_head_tv_right_text, "field 'rightText'", TextView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.item_head_tv_left_text, "field 'leftText'", TextView.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.item_head_img_search, "field 'searchImage'", ImageView.class);
    target.recordsImage = Utils.findRequiredViewAsType(source, R.id.item_head_img_records, "field 'recordsImage'", ImageView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'rightContainer'", FrameLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.noNetworkContent = Utils.findRequiredViewAsType(source, R.id.ll_no_network_content, "field 'noNetworkContent'", LinearLayout.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'noNetworkLayout'", LinearLayout.class);
    target.periodEdit = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'periodEdit'", EditText.class);
    // For clickable views the lookup and the cast are split, so the same View instance both fills
    // the field and receives the listener. The shared local view is overwritten by each such
    // block.
    view = Utils.findRequiredView(source, R.id.tv_period_unit, "field 'tvPeriodUnit' and method 'onClick'");
    target.periodUnitText = Utils.castView(view, R.id.tv_period_unit, "field 'periodUnitText'", TextView.class);
    tvPeriodUnitView = view;
    // Once it has handled a click, the debouncing listener ignores further clicks until it
    // re-enables itself on a later main-thread post, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick(View), so the fragment must tell them
        // apart by the view passed in.
        target.onClick(v);
      }
    });
    target.effectText = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'effectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_effect, "field 'rlEffect' and method 'onClick'");
    target.effectLayout = Utils.castView(view, R.id.rl_effect, "field 'effectLayout'", RelativeLayout.class);
    rlEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.effectContainer = Utils.findRequiredViewAsType(source, R.id.rl_effect_layout, "field 'effectContainer'", RelativeLayout.class);
    target.medicationPlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_medication_plan, "field 'medicationPlanLayout'", LinearLayout.class);
    target.addRecordImage = Utils.findRequiredViewAsType(source, R.id.iv_add_medication_record, "field 'addRecordImage'", ImageView.class);
    target.addRecordText = Utils.findRequiredViewAsType(source, R.id.tv_add_medication_record_text, "field 'addRecordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_medication_record, "field 'llAddMedicationRecord' and method 'onClick'");
    target.addRecordLayout = Utils.castView(view, R.id.ll_add_medication_record, "field 'addRecordLayout'", LinearLayout.class);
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
    // Copying to a local lets the field be cleared first. A second unbind() then fails the null
    // check and throws instead of clearing everything twice.
    AddMedicinalFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must also be
    // added here, or the fragment keeps that view after unbind.
    target.headBackImage = null;
    target.leftCloseText = null;
    target.titleText = null;
    target.rightText = null;
    target.leftText = null;
    target.searchImage = null;
    target.recordsImage = null;
    target.rightContainer = null;
    target.actionBar = null;
    target.noNetworkContent = null;
    target.noNetworkLayout = null;
    target.periodEdit = null;
    target.periodUnitText = null;
    target.effectText = null;
    target.effectLayout = null;
    target.effectContainer = null;
    target.medicationPlanLayout = null;
    target.addRecordImage = null;
    target.addRecordText = null;
    target.addRecordLayout = null;

    // The listeners capture target, so leaving them attached would keep the fragment reachable
    // from the views.
    tvPeriodUnitView.setOnClickListener(null);
    tvPeriodUnitView = null;
    rlEffectView.setOnClickListener(null);
    rlEffectView = null;
    llAddMedicationRecordView.setOnClickListener(null);
    llAddMedicationRecordView = null;
  }
}
