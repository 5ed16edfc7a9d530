/*
 * Hosts one ChatFragment for one-to-one and group chat, built from the launching intent's extras.
 * The activity registers with the default EventBus in initView and unregisters in onDestroy, so a
 * QuitGroupEvent closes the screen while it is open. Once the fragment exists, touch events and
 * activity results pass through it.
 */
package com.galdalix.expert.im.view.activity;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.common.base.base.base.BaseActivity;
import com.common.base.event.im.QuitGroupEvent;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.im.view.fragment.ChatFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单聊、群聊
 */
@Route("im/chat")
public class ChatActivity extends BaseActivity {

    /**
     * Created in initView and null before that, which is why dispatchTouchEvent and
     * onActivityResult check it first.
     */
    private ChatFragment chatFragment;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy so the activity stops receiving events
        // once it is destroyed.
        EventBus.getDefault().register(this);
        // String extras the caller omitted arrive as null, and isHomeDoctor defaults to false.
        chatFragment = ChatFragment.newInstance(getIntent().getStringExtra("targetId"),
                getIntent().getStringExtra("chatGroupId"), getIntent().getStringExtra("targetType"),
                getIntent().getStringExtra("targetTitle"),
                getIntent().getStringExtra("guidanceId"),
                getIntent().getStringExtra("consultationId"),
                getIntent().getStringExtra("psychologyId"),
                getIntent().getBooleanExtra("isHomeDoctor", false));
        addFragment( chatFragment);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chatFragment != null) {
            // The event returned by the fragment, not the original one, is what the activity goes
            // on to dispatch.
            ev = chatFragment.handleTouchOutside(ev, getCurrentFocus());
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(chatFragment!=null){
            // Every result is forwarded whatever its requestCode.
            chatFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode makes finish() run on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitGroup(QuitGroupEvent event) {
        finish();
    }
}
