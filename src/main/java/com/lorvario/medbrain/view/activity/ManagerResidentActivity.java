/*
 * Activity on the med_brain module route people/service. It has no presenter and a layout id of 0,
 * and creates a new ManagerResidentFragment in initView for its content.
 */
package com.lorvario.medbrain.view.activity;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.lorvario.medbrain.view.fragment.resident.ManagerResidentFragment;

@ModuleName("med_brain")
@Route("people/service")
public class ManagerResidentActivity extends BaseActivity {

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
    addFragment(new ManagerResidentFragment());
  }
}
