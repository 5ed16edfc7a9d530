package com.galdalix.expert.view.fragment;

import chat.MessageTypeUtil;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.init.AppConfigStore;
import com.common.base.model.ShareBodyBean;
import com.common.base.model.ShareBodyInnerBean;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.util.StringUtils;
import com.common.base.util.voice.VoiceInputHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.WorkChatItemAdapter;
import com.galdalix.expert.databinding.FragmentShareChatBinding;
import com.galdalix.expert.presenter.SearchChatViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one or more conversations to share content to, or to forward an existing message to. It
 * has a collapsible header and keyword or voice search.
 */
public class ShareChatFragment extends BaseBindingFragment<FragmentShareChatBinding, SearchChatViewModel> implements View.OnClickListener {


    List<ConversationInfo> conversations = new ArrayList<>();
    private WorkChatItemAdapter adapter;

    private boolean searchExpanded = false;
    private int headerHeight;

    /**
     * In forward mode this holds a JSON-serialised ChatMessageInfoBean. Otherwise it holds the raw
     * content to share.
     */
    String shareData = "";
    String contentType = "";
    private ChatMessageInfoBean message;
    String keyword = "";
    private VoiceInputHelper voiceRecognizer;
    private int pageSize = 20;
    /**
     * An item offset, converted to a 1-based page number in loadConversations. With pageSize 20,
     * offset 20 requests page 2.
     */
    private int page = 0;
    private boolean isForward = false;

    /**
     * Kept in step with the isChecked flags by onItemChecked and clamped at 0. It drives the send
     * button label and the send precondition.
     */
    private int checkedCount = 0;

    public static ShareChatFragment newInstance(String shareData, String contentType) {
        ShareChatFragment fragment = new ShareChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupShareData", shareData);
        bundle.putString("contentType", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareChatFragment newForwardInstance(String messageInfo, String contentType, boolean isForward) {
        ShareChatFragment fragment = new ShareChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupShareData", messageInfo);
        bundle.putString("contentType", contentType);
        bundle.putBoolean("isMessageForward", isForward);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_share_chat;
    }

    @Override
    protected FragmentShareChatBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShareChatBinding.inflate(inflater, container, false);
    }

    @Override
    protected SearchChatViewModel getViewModel() {
        return new SearchChatViewModel();
    }

    @Override
    protected void initObserver() {
        viewModel.conversationList.observe(this, this::showConversations);
        viewModel.shareResult.observe(this, this::onSendSuccess);
    }

    @Override
    protected void initView() {
        binding.headerLayout.xiHead.setVisibility(View.GONE);
        binding.headerLayout.xiHead.applyDefaultStyle();
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareData = bundle.getString("groupShareData");
            contentType = bundle.getString("contentType");
            //是否是转发消息
            isForward = bundle.getBoolean("isMessageForward");
        }

        if (isForward) {
            adapter = new WorkChatItemAdapter(getContext(), conversations, "FORWARD_CHAT");
        } else {
            adapter = new WorkChatItemAdapter(getContext(), conversations, "SHARE_CHAT");
        }


        // Posted so the read happens after the pending layout pass. The value is the full height
        // both header animations scale from.
        binding.llFrame.post(() -> captureHeaderHeight());
        initChatList();
        initVoice();
        loadConversations();
        bindClickListeners();
    }


    private void captureHeaderHeight() {
        if (binding.headerLayout.xiHead != null) {
            headerHeight = binding.headerLayout.xiHead.getHeight();
        }
    }

    private void bindClickListeners() {
        binding.csSearch.setOnClickListener(this);
        binding.etSearch.setOnClickListener(this);
        binding.ivVoice.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.buttonSend.setOnClickListener(this);
    }

    private void initChatList() {

        if (isForward) {
            // Forwarding sends the original message's content and type. Sharing wraps the raw data
            // and the given type in a new message.
            message = new Gson().fromJson(shareData, ChatMessageInfoBean.class);
        } else {
            message = new ChatMessageInfoBean();
            message.content = shareData;
            message.contentType = contentType;
        }
        binding.etSearch.addTextChangedListener(new SearchTextWatcher());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        RecyclerHelper.create().init(getContext(), binding.rv, adapter)
                .setLayoutManager(new LinearLayoutManager(getContext()))
                .setOnItemClickListener((position, view) -> onItemChecked(position, view))
                .setOnLoadMoreListener(() -> loadMore());
    }

    public void expandSearch() {
        // With a single value the animator runs from 0 to 500 over 500 ms. The callbacks map that
        // range onto the header height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(500);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> onExpandAnimation(animation));
        valueAnimator.start();
    }

    private void onExpandAnimation(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();

        RelativeLayout.LayoutParams headLayoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.xiHead.getLayoutParams();
        // Shrinks the header linearly to 0. For example, with headerHeight 120 and value 250 the
        // height is 120 - 60 = 60.
        headLayoutParams.height = headerHeight - headerHeight * value / 500;
        binding.headerLayout.xiHead.setLayoutParams(headLayoutParams);
        // Only on the last frame does the search field become usable. Touches stop being
        // intercepted, the field takes focus, and the voice and cancel buttons appear.
        if (value == 500) {
            binding.ivVoice.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.llSearch.setIntercept(false);

            searchExpanded = true;
            binding.etSearch.setFocusable(true);
            binding.etSearch.setFocusableInTouchMode(true);
        }
    }

    public void collapseSearch() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(500);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> onCollapseAnimation(animation));
        valueAnimator.start();
    }

    private void onCollapseAnimation(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The first frame (value 0) locks the field again and hides the voice and cancel buttons
        // before the header starts to regrow.
        if (value == 0) {
            binding.ivVoice.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            binding.llSearch.setIntercept(true);
            binding.etSearch.setFocusable(false);
            binding.etSearch.setFocusableInTouchMode(false);
        }
        RelativeLayout.LayoutParams headLayoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.xiHead.getLayoutParams();
        // Grows the header back from 0 to its full height. searchExpanded is cleared only when the
        // animation ends.
        headLayoutParams.height = headerHeight * value / 500;
        binding.headerLayout.xiHead.setLayoutParams(headLayoutParams);
        if (value == 500) {
            searchExpanded = false;
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers Enter from a hardware keyboard as well as the soft keyboard's search
        // action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            page = 0;
            loadConversations();
            KeyboardUtils.hideSoftInput(binding.etSearch, getContext());
            return true;
        }
        return false;
    }

    public void initVoice() {

        voiceRecognizer = VoiceInputHelper.create(getContext(), text -> appendVoiceText(text));
    }

    private void appendVoiceText(String text) {
        if (binding.etSearch == null) {
            return;
        }
        String con = binding.etSearch.getText().toString();
        // Recognised text is appended with a trailing space and the cursor moves to the end.
        // setText also fires SearchTextWatcher, which reloads the results.
        binding.etSearch.setText(String.format("%s%s ", con, text));
        CharSequence chars = binding.etSearch.getText();
        binding.etSearch.setSelection(chars.length());
    }

    public void loadConversations() {
        viewModel.searchConversations(keyword, pageSize, page / pageSize + 1);
    }

    public void showConversations(List<ConversationInfo> data) {
        adapter.updateList(page, pageSize, data);
        if (page == 0) {
            checkedCount = 0;
            binding.buttonSend.setText(R.string.share_confirm);
        }
        // The empty view is based on the list that was handed to the adapter, read after
        // updateList.
        if (ListUtils.isEmpty(conversations)) {
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 会话条目点击
     */
    private void onItemChecked(int position, View view) {

        // The item view's first child must be a CheckBox. Otherwise nothing is toggled, but the
        // button label is still refreshed.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildAt(0) instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) viewGroup.getChildAt(0);
                if (position < conversations.size()) {
                    ConversationInfo item = conversations.get(position);
                    if (item.isChecked) {
                        item.isChecked = false;
                        checkedCount--;
                        if (checkedCount < 0) {
                            checkedCount = 0;
                        }
                        checkBox.setChecked(false);
                    } else {
                        checkedCount++;
                        item.isChecked = true;
                        checkBox.setChecked(true);
                    }
                }
            }
        }

        if (checkedCount == 0) {
            binding.buttonSend.setText(R.string.share_confirm);
        } else {
            // share_send_title is a format string filled with the number of selected
            // conversations.
            binding.buttonSend.setText(String.format(AppConfigStore.getInstance().getResString(R.string.share_send_title), checkedCount));
        }

    }

    /**
     * 发送给多个会话
     */
    private void sendToConversations() {
        // Sending needs at least one selected conversation.
        if (checkedCount == 0) {
            ToastUtils.show(getString(R.string.share_select_tip));
            return;
        }
        if (conversations.size() > 0) {
            // The dialog receives the whole list. Only entries flagged isChecked are sent when the
            // user confirms.
            AlertDialogUtil.showForwardDialog(getContext(), getString(R.string.forward_content), conversations, message, getString(R.string.cancel), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {

                }
            }, getString(R.string.share_confirm), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    ShareBodyBean shareCallbackBean = new ShareBodyBean();
                    if (shareCallbackBean.getInnerBean() != null) {
                        shareCallbackBean.getInnerBean().clear();
                    }
                    if (TextUtils.isEmpty(shareData) || TextUtils.isEmpty(contentType)) {
                        if (isForward) {
                            ToastUtils.show(getString(R.string.forward_message_empty));
                        } else {
                            ToastUtils.show(getString(R.string.pls_choose_share_content));
                        }
                        return;
                    } else {
                        for (ConversationInfo conversationInfo : conversations) {
                            if (conversationInfo.isChecked) {
                                // A leave-message goes to each selected chat as its own message of
                                // type 10, added before the shared or forwarded content.
                                if (!StringUtils.isEmpty(message.leaveMessage)) {
                                    ShareBodyInnerBean shareBodyInnerCallbackBean = new ShareBodyInnerBean();
                                    shareBodyInnerCallbackBean.setChatCode(conversationInfo.chatCode);
                                    shareBodyInnerCallbackBean.setContent(message.leaveMessage);
                                    shareBodyInnerCallbackBean.setMsgType(10);
                                    shareCallbackBean.getInnerBean().add(shareBodyInnerCallbackBean);
                                }

                                if (isForward) {
                                    ShareBodyInnerBean shareBodyInnerCallbackBean = new ShareBodyInnerBean();
                                    shareBodyInnerCallbackBean.setChatCode(conversationInfo.chatCode);
                                    shareBodyInnerCallbackBean.setContent(message.content);

                                    shareBodyInnerCallbackBean.setMsgType(MessageTypeUtil.toMsgType(message.contentType));
                                    shareCallbackBean.getInnerBean().add(shareBodyInnerCallbackBean);

                                } else {
                                    ShareBodyInnerBean shareBodyInnerCallbackBean = new ShareBodyInnerBean();
                                    shareBodyInnerCallbackBean.setChatCode(conversationInfo.chatCode);
                                    shareBodyInnerCallbackBean.setContent(shareData);
                                    // The message type comes from the content type string, not
                                    // from a parsed message.
                                    shareBodyInnerCallbackBean.setMsgType(MessageTypeUtil.toMsgType(contentType));
                                    shareCallbackBean.getInnerBean().add(shareBodyInnerCallbackBean);
                                }
                            }
                        }
                    }
                    viewModel.shareMessages(shareCallbackBean.getInnerBean());
                }
            });
        }
    }

    /**
     * Runs when shareResult emits. It shows the mode-specific toast and then closes the screen.
     */
    public void onSendSuccess(Object resp) {
        if (isForward) {
            ToastUtils.show(getString(R.string.forward_message_success));
        } else {
            ToastUtils.show(getString(R.string.share_send_success));
        }

        finish();
    }

    private void loadMore() {
        // With nothing loaded there is no offset to continue from.
        if (ListUtils.isEmpty(conversations)) {
            return;
        }
        page = conversations.size();
        loadConversations();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cs_search || v.getId() == R.id.ll_search) {
            if (!searchExpanded) {
                expandSearch();
            }
        } else if (v.getId() == R.id.iv_voice) {
            voiceRecognizer.start();
        } else if (v.getId() == R.id.iv_clear) {
            // Clearing resets the keyword and the offset and reloads the unfiltered list.
            binding.etSearch.setText("");
            binding.ivClear.setVisibility(View.GONE);
            binding.ivVoice.setVisibility(View.VISIBLE);
            keyword = "";
            page = 0;
            loadConversations();
        } else if (v.getId() == R.id.tv_cancel) {
            if (searchExpanded) {
                collapseSearch();
            }
        } else if (v.getId() == R.id.img_close) {
            finish();
        } else if (v.getId() == R.id.button_send) {
            sendToConversations();
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            // Input is trimmed, so added spaces, including the one appended after voice text, do
            // not trigger a reload.
            String key = s.toString().trim();
            // Empty input always reloads unfiltered, even when the keyword was already empty.
            if (TextUtils.isEmpty(key)) {
                binding.ivClear.setVisibility(View.GONE);
                binding.ivVoice.setVisibility(View.VISIBLE);
                keyword = key;
                page = 0;
                loadConversations();
            } else {
                binding.ivClear.setVisibility(View.VISIBLE);
                binding.ivVoice.setVisibility(View.GONE);
                // An unchanged non-empty keyword skips the request.
                if (keyword.equals(key)) {
                    return;
                }
                keyword = key;
                page = 0;
                loadConversations();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
