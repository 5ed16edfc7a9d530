package com.lorvario.medbrain.view.activity;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.lorvario.medbrain.view.fragment.medbrain.MedBrainFragment;

@ModuleName("med_brain")
@Route("medBrain")
public class MedBrainActivity extends BaseActivity {

  /**
   * No presenter and a layout id of 0. The visible content comes from MedBrainFragment.
   */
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
    // Adds a fresh MedBrainFragment on every initView call.
    addFragment(new MedBrainFragment());
  }
}
