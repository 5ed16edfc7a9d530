/*
 * Decides which page follows launch. initView shows the agreement dialog, or, when it was signed
 * before, asks the server through checkPolicyUpdate whether a changed policy waits unsigned. Each
 * agreement and each failed check ends in next, and each refusal finishes the activity. next marks
 * the splash as shown, then opens the guide on a first launch, or asks for open-page content and
 * opens either the advert page or main. open copies the incoming link extra onto the chosen intent
 * and finishes this activity, so the launch page never stays under the next one.
 */
package com.galdalix.expert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.base.base.base.BaseActivity;
import com.common.base.init.AppConfigStore;
import com.common.base.model.OpenPageContentBean;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.user.TreatyBody;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.view.dialog.PrivacyPolicyUpdateDialog;
import com.galdalix.expert.view.dialog.UserAgreementsDialog;
import com.google.gson.Gson;

import app.router.RouterHelper;

/**
 * 启动页: the user agreement until it is accepted (and again when the server says the privacy
 * policy changed), then the first-launch guide, the open-screen advert when the server has one,
 * or the main page. A "link" extra is passed on.
 */
public class LaunchAct extends BaseActivity {

    /**
     * No presenter: every request here goes straight through ApiClient.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns 0 for the layout; all the user sees here is in the dialogs this activity opens.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A signed agreement skips the dialog, and the policy check decides whether a second
        // dialog is needed.
        if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            checkPolicyUpdate();
            return;
        }
        UserAgreementsDialog dialog = new UserAgreementsDialog(this);
        // Not cancelable, so back or an outside tap cannot leave the dialog without a choice.
        dialog.setCancelable(false);
        dialog.setOnItemClickListener(new UserAgreementsDialog.UserAgreementListener() {
            @Override
            public void onDisagree() {
                dialog.dismiss();
                // The flag stays unset, so the dialog shows again on the next launch.
                finish();
            }

            @Override
            public void onAgree() {
                // Saved before next, so later launches take the checkPolicyUpdate path instead.
                AppConfigStore.getInstance().setPrivacyAgreementV2(true);
                dialog.dismiss();
                next();
            }
        });
        dialog.show();
        dialog.setAgreementText(AppConfigStore.getInstance().getPrivacyPolicyContent());
    }

    /**
     * Code sent with signTreaty to record that the updated policy was agreed.
     */
    private static final String POLICY_UPDATE_CODE = "DOCTOR_ANDROID_PRIVACY_POLICY_UPDATE_TIPS";

    /** Signed before: a changed policy, which the server holds unsigned, is agreed to again. */
    private void checkPolicyUpdate() {
        ApiClient.getInstance().getApiService().getPrivacyPolicyUpdateTips()
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<PatientConsultInfo>(new BaseSubscriber.EmptySubscriberListener(), false) {
                    @Override
                    public void onNext(PatientConsultInfo info) {
                        // A null body counts as nothing to sign, the same as a policy already
                        // signed: both go on.
                        if (info == null || info.isSign()) {
                            next();
                        } else {
                            showPolicyUpdate(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check does not block launch; the user goes on as if there were
                        // nothing to sign.
                        super.onError(e);
                        next();
                    }
                });
    }

    private void showPolicyUpdate(PatientConsultInfo info) {
        // Cleared first, so the stored state reads not agreed until onAgree sets it again.
        AppConfigStore.getInstance().setNewPrivacyAgreed(false);
        PrivacyPolicyUpdateDialog dialog = new PrivacyPolicyUpdateDialog(this);
        dialog.setCancelable(false);
        dialog.setOnItemClickListener(new PrivacyPolicyUpdateDialog.PolicyActionListener() {
            @Override
            public void onDisagree() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onAgree() {
                AppConfigStore.getInstance().setNewPrivacyAgreed(true);
                TreatyBody body = new TreatyBody();
                body.treatyCode = POLICY_UPDATE_CODE;
                // The signing request is sent and not waited on: dismiss and next run at once, and
                // its result is not looked at.
                ApiClient.getInstance().getApiService().signTreaty(body)
                        .compose(RxTransformers.observeOnMainThread())
                        .compose(RxTransformers.transformResponse())
                        .subscribe(new BaseSubscriber<Object>(new BaseSubscriber.EmptySubscriberListener(), false) {
                            @Override
                            public void onNext(Object o) {
                            }
                        });
                dialog.dismiss();
                next();
            }
        });
        dialog.show();
        // The server's update text goes first, and the full stored policy is the second text.
        dialog.setPrivacyContent(info.getContent());
        dialog.setSecondContent(AppConfigStore.getInstance().getPrivacyPolicyContent());
    }

    private void next() {
        // Set before any branch, so it holds whichever page opens next.
        AppConfigStore.getInstance().setSplashShown(true);
        // A first launch goes to the guide page without asking for the advert.
        if (AppConfigStore.getInstance().isFirstLaunch()) {
            open(new Intent(this, FlashAct.class));
            return;
        }
        ApiClient.getInstance().getApiService().getOpenPageContent()
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<OpenPageContentBean>(new BaseSubscriber.EmptySubscriberListener(), false) {
                    @Override
                    public void onNext(OpenPageContentBean bean) {
                        // An advert needs an icon; a bean without one falls back to main, the same
                        // as no bean.
                        if (bean != null && !TextUtils.isEmpty(bean.icon)) {
                            Intent intent = RouterHelper.resolve(LaunchAct.this, "advert");
                            // The whole bean is passed as JSON under advertLink.
                            intent.putExtra("advertLink", new Gson().toJson(bean));
                            open(intent);
                        } else {
                            open(RouterHelper.resolve(LaunchAct.this, "main"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request still leaves the launch page, for main.
                        open(RouterHelper.resolve(LaunchAct.this, "main"));
                    }
                });
    }

    private void open(Intent intent) {
        // The link from the intent that started this page is carried on (null when there was
        // none), so MainActivity's handleIntent can open it.
        intent.putExtra("link", getIntent().getStringExtra("link"));
        startActivity(intent);
        finish();
    }
}
