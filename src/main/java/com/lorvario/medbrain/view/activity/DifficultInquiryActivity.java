/*
 * Activity on the med_brain module route difficult/inquiry. It supplies no presenter and a layout
 * id of 0, and delegates its whole content to a MedBrainBaseFragmentKt added in initView.
 */
package com.lorvario.medbrain.view.activity;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.lorvario.medbrain.view.fragment.medbrainlist.MedBrainBaseFragmentKt;

@ModuleName("med_brain")
@Route("difficult/inquiry")
public class DifficultInquiryActivity extends BaseActivity {

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Adds a fresh MedBrainBaseFragmentKt on every initView call.
    addFragment(new MedBrainBaseFragmentKt());
  }
}
