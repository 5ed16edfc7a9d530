/*
 * Shows a full-screen advert before the main screen, or goes straight to main. The advert arrives
 * as a JSON string in the "advertLink" extra, which Gson parses into OpenPageContentBean. A
 * missing string, a parse error, a null bean, an empty icon, or a deadline that is empty,
 * unparsable or already past each send the user directly to the "main" route. Otherwise a tap on
 * the image opens main carrying the advert's link, and a tap on the time text skips to main. A
 * CountDownTimer created in every onResume updates the time text and moves to main on its own.
 * onPause and onDestroy cancel the timer.
 */
package com.galdalix.expert.view.activity;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModel;
import com.common.base.model.OpenPageContentBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.ActivityAdvertBinding;

import java.util.Calendar;
import java.util.Date;

import app.router.RouterHelper;

@Route("advert")
public class OpenScreenActivity  extends BaseBindingActivity<ActivityAdvertBinding, BaseViewModel> {
    //倒计时
    private CountDownTimer countDownTimer;
    /**
     * Stays true until the first timer tick; onResume only forwards to main when a tick has
     * already run.
     */
    private boolean firstTick = true;
    /**
     * Set by both exits to main, jumpToMain and onAdClick, so returning to this screen after
     * leaving sends the user straight on.
     */
    private boolean jumped = false;
    /**
     * Remaining whole seconds, rewritten on each tick; a timer recreated in onResume starts from
     * this value rather than from 5 again.
     */
    private int countdownSeconds = 5;
    private String advertLink;

    @Override
    protected ActivityAdvertBinding createBinding() {
        return ActivityAdvertBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    /**
     * 进入首页
     */
    public void jumpToMain() {
        // The timer is cancelled first so a later tick cannot call jumpToMain a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = RouterHelper.resolve(this, "main");
        if (getIntent() != null) {
            // Passes on the "link" extra this activity received, which is null when it was not
            // supplied.
            intent.putExtra("link", getIntent().getStringExtra("link"));
        }
        startActivity(intent);
        jumped = true;
        OpenScreenActivity.this.finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            advertLink = getIntent().getStringExtra("advertLink");
        }
        if (TextUtils.isEmpty(advertLink)) {
            jumpToMain();
        } else {
            try {
                LogUtils.log("时间错误---" + advertLink);
                Gson gson = new Gson();
                OpenPageContentBean bean = gson.fromJson(advertLink, new TypeToken<OpenPageContentBean>() {
                }.getType());
                // Any one of these checks failing skips the advert; the deadline check is done in
                // isDeadlineValid.
                if (bean == null || TextUtils.isEmpty(bean.icon) || !isDeadlineValid(bean.deadline)) {
                    jumpToMain();
                    return;
                }
                ImageLoader.loadImageSafely(this, bean.icon, binding.ivBg);
                binding.ivBg.setOnClickListener(view -> onAdClick(bean, view));
                binding.tvTime.setOnClickListener(view -> onSkipClick(view));
            } catch (Exception e) {
                jumpToMain();
            }
        }
    }

    private void onAdClick(OpenPageContentBean bean, View view) {
        jumped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = RouterHelper.resolve(this, "main");
        // nativeLink wins; h5Link is used only when nativeLink is empty, and if both are empty no
        // "link" extra is added.
        String link = TextUtils.isEmpty(bean.nativeLink) ? bean.h5Link : bean.nativeLink;
        if (!TextUtils.isEmpty(link)) {
            intent.putExtra("link", link);
        }
        startActivity(intent);
        OpenScreenActivity.this.finish();
    }

    private void onSkipClick(View view) {
        jumpToMain();
    }

    /**
     * 判断时间
     */
    private boolean isDeadlineValid(String deadline) {
        if (!StringUtils.isEmpty(deadline)) {
            try {
                Date serverTime = DateUtils.parseDate(deadline).getTime();
                Calendar calendar = Calendar.getInstance();
                // A deadline exactly equal to now still counts as valid. For example, a deadline
                // one minute ahead returns true and one a minute ago returns false.
                return calendar.getTimeInMillis() <= serverTime.getTime();
            } catch (Exception e) {
                LogUtils.log("时间错误---" + e);
                return false;
            }
        }
        return false;
    }



    @Override
    protected void setupScreenAdaptation(Bundle savedInstanceState) {
        // Full-screen mode is set before the base class applies its own screen adaptation.
        ScreenUtil.setFullScreen(this);
        super.setupScreenAdaptation(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is forwarded only after at least one tick and after a jump has already
        // happened, which is the case when coming back from the opened screen.
        if (!firstTick && jumped) {
            this.jumpToMain();
        }
        // The timer length follows countdownSeconds, so 5 seconds on the first resume, with ticks
        // once per second.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long l) {
                firstTick = false;
                // Integer division truncates, so 4999 ms left gives 4 and 2100 ms gives 2. The
                // label shows one less than this value, and reaching 2 jumps to main while about
                // two to three seconds of the timer remain.
                countdownSeconds = (int) (l / 1000);
                binding.tvTime.setText(getString(R.string.count_down, countdownSeconds - 1));
                if (countdownSeconds == 2) {
                    jumpToMain();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }
}
