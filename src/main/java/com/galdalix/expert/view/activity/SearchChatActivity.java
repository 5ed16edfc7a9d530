/*
 * Hosts a single chat-related fragment chosen by the "type" extra. SEARCH_CHAT adds the search
 * fragment. SHARE_CHAT and FORWARD_CHAT both read the "groupShareData" and "contentType" extras
 * and add a ShareChatFragment, using the forward factory with true for forwarding. Any other value
 * adds no fragment.
 */
package com.galdalix.expert.view.activity;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.view.fragment.SearchChatFragment;
import com.galdalix.expert.view.fragment.ShareChatFragment;

/**
 * @description：搜索聊天人员界面、
 */
@Route("search/chat")
public class SearchChatActivity extends BaseActivity{
    public final String searchChatType="SEARCH_CHAT";//搜索类型
    public final String shareChatType="SHARE_CHAT";//分享类型
    public final String forwardChatType="FORWARD_CHAT";//转发类型


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        String chatType=getIntent().getStringExtra("type");
        // Matching ignores case, so "search_chat" selects the same branch as "SEARCH_CHAT".
        if(chatType.equalsIgnoreCase(searchChatType)){
            addFragment(new SearchChatFragment());//搜索界面
        }else if(chatType.equalsIgnoreCase(shareChatType)){
            String data = getIntent().getStringExtra("groupShareData");
            String contentType = getIntent().getStringExtra("contentType");
            addFragment(ShareChatFragment.newInstance(data,contentType));//分享界面
        }else if(chatType.equalsIgnoreCase(forwardChatType)){
            String data = getIntent().getStringExtra("groupShareData");
            String contentType = getIntent().getStringExtra("contentType");
            // Forwarding reuses ShareChatFragment but goes through newForwardInstance with the
            // extra true argument.
            addFragment(ShareChatFragment.newForwardInstance(data,contentType,true));//分享界面
        }

    }
}
