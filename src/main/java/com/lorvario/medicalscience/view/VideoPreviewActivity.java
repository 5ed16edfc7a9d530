/*
 * Routed video preview screen that inflates ActivityVideoPreviewBinding and obtains its view
 * model. initView, observeViewModel and onDestroy add nothing beyond the base class.
 */
package com.lorvario.medicalscience.view;

import router.Route;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.lorvario.medicalscience.databinding.ActivityVideoPreviewBinding;
import com.lorvario.medicalscience.view.model.VideoPreviewActivityModel;

/**
 *
 * 类描述：视频预览界面
 *
 */
@Route("immersion/preview")
public class VideoPreviewActivity extends BaseBindingActivity<ActivityVideoPreviewBinding, VideoPreviewActivityModel> {
  private static final String TAG = "VideoPreviewActivity";

  private String previewCode;


  @Override
  public void initView(Bundle savedInstanceState) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void observeViewModel() {
    super.observeViewModel();

  }

  @Override
  protected ActivityVideoPreviewBinding createBinding() {
    return ActivityVideoPreviewBinding.inflate(getLayoutInflater());
  }

  @Override
  protected VideoPreviewActivityModel createViewModel() {
    // A ViewModelProvider scoped to this activity returns the same VideoPreviewActivityModel
    // across configuration changes instead of building a new one each time.
    return new ViewModelProvider(this).get(VideoPreviewActivityModel.class);
  }


}
