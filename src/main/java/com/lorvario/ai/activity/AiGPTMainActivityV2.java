/*
 * Routed entry screen for the "ai" module. It sets a light status bar and hosts an
 * AiMainFragmentV3 in the R.id.gpt container. The activity itself only sets up that fragment.
 */
package com.lorvario.ai.activity;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.util.statusbar.StatusBarUtils;
import com.lorvario.ai.R;
import com.lorvario.ai.databinding.AiActivityGptMainV2Binding;
import com.lorvario.ai.fragment.AiMainFragmentV3;
import com.lorvario.ai.viewmodel.AiConversationViewModel;

import statusbar.StatusBarHelper;

@ModuleName("ai")
@Route("gpt")
public class AiGPTMainActivityV2 extends BaseBindingActivity<AiActivityGptMainV2Binding, AiConversationViewModel> {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Light mode is set before the status bar is applied. Passing null means no top view is
        // padded for the status bar.
        StatusBarHelper.setLightMode(this, true);
        StatusBarUtils.applyStatusBar(this, null, false, false);
        AiMainFragmentV3 aiMainFragmentV3 = AiMainFragmentV3.Companion.newInstance("AiGPTMainActivityV2");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.gpt, aiMainFragmentV3);
        // Using replace means a repeated call swaps out any fragment already in the container
        // instead of stacking another. commitAllowingStateLoss lets the commit go through even
        // after state has been saved, so the transaction may be dropped if the activity is later
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    protected AiActivityGptMainV2Binding createBinding() {
        return AiActivityGptMainV2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected AiConversationViewModel createViewModel() {
        return null;
    }
}
