/*
 * Routed conversation screen. It reads the conversation code, account code, history flag, model
 * name and default question from the launching intent, builds an AiConversationFragment from them
 * and places it in R.id.fragment. The header's new-conversation and history buttons both require a
 * logged-in user and read state from that fragment. The fragment reports title changes back
 * through updateTitle, and activity results are forwarded to it. All fields are filled in
 * initView, and the click handlers rely on conversationFragment having been created there first.
 */
package com.lorvario.ai.activity;

import router.Route;

import router.ModuleName;

import app.common.constants.ShareUrls;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.util.statusbar.StatusBarUtils;
import com.lorvario.ai.R;
import com.lorvario.ai.databinding.AiActivityConversationBinding;
import com.lorvario.ai.fragment.AiConversationFragment;
import com.lorvario.ai.viewmodel.AiConversationViewModel;
import com.galbetra.android.lib.util.ToastUtils;

import statusbar.StatusBarHelper;

@ModuleName("ai")
@Route("gpt/conversation")
public class AiModelConversationActivity extends BaseBindingActivity<AiActivityConversationBinding, AiConversationViewModel> {

    private String conversationCode;
    private String accountCode;
    private String modelName;
    private String defaultQuestion;
    private boolean historyFlag;
    private AiConversationFragment conversationFragment;


    /**
     * Not logged in sends the user to login and stops. Otherwise ShareUrls.Ai.url is formatted
     * with the same constant 10 given to the fragment, the model name and the fragment's current
     * model type, and the result is handed to the deep-link handler.
     */
    private void onHistoryClick(View v) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            //未登录
            LoginNavigator.openLogin(this, 0);
            return;
        }
        DeepLinkUtil.handleDeepLink(
                getContext(),
                String.format(
                        ShareUrls.Ai.url, 10,
                        modelName, conversationFragment.getModelType()
                )
        );
    }

    /**
     * A null or empty title becomes "", so the header never receives null.
     */
    private void updateTitle(String title) {
        setHeadTitle(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * The checks run in order: login first, then an empty conversation code in the fragment, then
     * an answer still in progress. Each failing check shows a toast and returns. Only when all
     * three pass does the fragment start a new conversation.
     */
    private void onNewConversationClick(View v) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            //未登录
            LoginNavigator.openLogin(this, 0);
            return;
        }
        if (TextUtils.isEmpty(conversationFragment.getConversationCode())) {
            ToastUtils.showToast(getString(R.string.ai_been_new_conversation));
            return;
        }
        if (conversationFragment.isAnswering()) {
            ToastUtils.showToast(getString(R.string.ai_answer_doing_holder_on));
            return;
        }
        conversationFragment.startNewConversation();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.setLightMode(this, true);
        StatusBarUtils.applyStatusBar(this, binding.viewTop, false, false);
        Intent intent = getIntent();
        if (intent != null) {
            conversationCode = intent.getStringExtra("conversationCode");
            accountCode = intent.getStringExtra("accountCode");
            try {
                // The extra arrives as a string. parseBoolean gives true only for "true" in any
                // letter case, so a missing extra or any other text leaves historyFlag false.
                historyFlag = Boolean.parseBoolean(intent.getStringExtra("isHistory"));
            } catch (Exception exception) {
                historyFlag = true;
            }
            modelName = intent.getStringExtra("modelName");
            defaultQuestion = intent.getStringExtra("defaultQuestion");
        }
        resetHeadLayout();
        headLayout.setRlBackgroundColor(Color.TRANSPARENT);
        // The header shows the model name only for history sessions. Any other title comes later
        // from the fragment through updateTitle.
        if (historyFlag) {
            setSimpleHeadTitle(TextUtils.isEmpty(modelName) ? "" : modelName,true);
        }
        binding.btnNewConversation.setOnClickListener(this::onNewConversationClick);
        binding.btnHistoryRecords.setOnClickListener(this::onHistoryClick);
        // The fragment gets the same constant 10 that onHistoryClick formats into its link, plus
        // this activity's class name as a string.
        conversationFragment = AiConversationFragment.newInstance(
                accountCode,
                conversationCode,
                10,
                modelName,
                defaultQuestion,
                historyFlag,
                "AiModelConversationActivity"
        );
        conversationFragment.setOnTitleChangeListener(this::updateTitle);
        int fragmentResId = R.id.fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(fragmentResId, conversationFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Callback with one title string, the same shape as updateTitle.
     */
    public interface ConversationTitleListener{
        void onTitleChanged(String title);
    }

    @Override
    protected AiActivityConversationBinding createBinding() {
        return AiActivityConversationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    protected AiConversationViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives before initView has created the fragment.
        if(conversationFragment != null){
            conversationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
