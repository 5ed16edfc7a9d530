package com.galdalix.expert.view.fragment.familyphysician;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.LoginEvent;
import com.common.base.event.im.LeaveChatEvent;
import com.common.base.event.im.UpdateGroupNameEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.RemoveMessageBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.util.ActionLock;
import com.common.base.util.DelayUtils;
import com.common.base.util.StringUtil;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galdalix.expert.databinding.FragmentFamilyPhysicianChildLayoutBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.common.constants.ShareUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the conversation list. topMessages and normalMessages hold the pinned and unpinned
 * groups, and after a merge conversations is rebuilt as pinned rows followed by unpinned rows.
 */
public class FamilyPhysicianChildFragment extends BaseBindingFragment<FragmentFamilyPhysicianChildLayoutBinding, FamilyPhysicianChildModel> implements FamilyPhysicianRefreshManager.RefreshListener {
    private String category;
    /**
     * Final because the adapter is built on this same list; it is cleared and refilled, never
     * replaced.
     */
    private final LinkedList<ConversationInfo> conversations = new LinkedList<>();
    private LinkedList<ConversationInfo> topMessages = new LinkedList<>();
    private LinkedList<ConversationInfo> normalMessages = new LinkedList<>();
    private final int pageSize = 20;
    private FamilyPhysicianMessageAdapter messageAdapter;
    /**
     * The refresh layout belongs to the parent; this fragment only stops its spinner.
     */
    private final SwipeRefreshLayout refreshLayout;
    private int tabIndex;
    private final FamilyPhysicianFragment parentFragment;
    private int loadedCount = 0;

    private boolean hasLoaded = false;

    public FamilyPhysicianChildFragment(SwipeRefreshLayout refreshLayout, String category, FamilyPhysicianFragment parentFragment, int tabIndex) {
        this.refreshLayout = refreshLayout;
        this.category = category;
        this.parentFragment = parentFragment;
        this.tabIndex = tabIndex;
    }

    @Override
    protected FragmentFamilyPhysicianChildLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFamilyPhysicianChildLayoutBinding.inflate(inflater, container, false);
    }

    /**
     * Name and index of the row last chosen through onItemSelect, used to check whether a group
     * rename applies to that row.
     */
    private int selectedIndex = 0;
    private String selectedChatName = "";

    /**
     * 更新群聊名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGroupNameEvent(UpdateGroupNameEvent event) {
        // Only the tab the parent is currently showing handles the rename, so the other tabs
        // ignore it.
        if (tabIndex != parentFragment.getCurrentPosition()) {
            return;
        }
        // If the selected row still carries the name captured when it was selected, rename it in
        // place. Otherwise query with the most recent lastMsgTime.
        if (selectedChatName.equals(conversations.get(selectedIndex).chatName)) {
            conversations.get(selectedIndex).chatName = event.groupName;
            messageAdapter.notifyItemChanged(selectedIndex);
        } else {
            List<ConversationInfo> newData = sortByLastMsgTime(conversations);
            ConversationInfo conversationInfo = newData.get(0);
            if (AppConfig.getInstance().isLoggedIn() && conversationInfo != null) {
                viewModel.loadNewerConversations(conversationInfo.lastMsgTime, false, category);
            }
        }
    }

    /**
     * 分离置顶的消息和未置顶的消息
     *
     * @param newData 获取到的消息列表
     */
    private void splitByPinned(List<ConversationInfo> newData) {
        if (newData == null || newData.size() == 0) {
            return;
        }
        // Walking backwards with addFirst keeps the batch's order inside each group and puts the
        // batch ahead of older entries. E.g. [A pinned, B, C pinned] gives top [A, C, ...old] and
        // normal [B, ...old].
        for (int i = newData.size() - 1; i >= 0; i--) {
            ConversationInfo info = newData.get(i);
            if (info.pinned == 1) {
                //将置顶的消息放入置顶列表
                topMessages.addFirst(info);
            } else {
                //将未置顶的消息放入未置顶列表
                normalMessages.addFirst(info);
            }
        }
        LogUtil.d(FamilyPhysicianChildFragment.class.getSimpleName() + category, "topMessageList---" + topMessages.size());
        LogUtil.d(FamilyPhysicianChildFragment.class.getSimpleName() + category, "normalMessageList---" + normalMessages.size());

    }

    /**
     * A batch for another category is dropped, and an empty batch only stops the spinner. The
     * first batch is shown in server order. Later batches replace entries with a matching chatCode
     * and go to the front of their group.
     */
    @Override
    public void onConversationsLoaded(List<ConversationInfo> conversationInfos, String category) {
        //如果不是当前的类型则不刷新
        if (!(this.category.equals(category))) {
            return;
        }
        if (ListUtil.isEmpty(conversationInfos)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // The list is shown as received, and the groups are filled here so that later batches can
        // be merged into them.
        if (ListUtil.isEmpty(conversations)) {
            conversations.addAll(conversationInfos);
            messageAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            messageAdapter.setLoadMoreStatus(-1);
            if (conversations.size() == 0) {
                binding.empty.setVisibility(View.VISIBLE);
            } else {
                binding.empty.setVisibility(View.GONE);
            }
            splitByPinned(conversationInfos);
            return;
        }
        // Old copies whose chatCode appears in the batch are removed, so splitByPinned re-adds
        // only the fresh copy. Entries with a null or empty chatCode are never matched.
        for (int i = 0; i < conversationInfos.size(); i++) {
            for (int j = 0; j < topMessages.size(); j++) {
                if (conversationInfos.get(i) != null && !StringUtil.isEmpty(conversationInfos.get(i).chatCode) && topMessages.get(j) != null && !StringUtil.isEmpty(topMessages.get(j).chatCode)) {
                    if (conversationInfos.get(i).chatCode.equals(topMessages.get(j).chatCode)) {
                        topMessages.remove(j);
                    }
                }
            }
        }
        for (int i = 0; i < conversationInfos.size(); i++) {
            for (int j = 0; j < normalMessages.size(); j++) {
                if (conversationInfos.get(i) != null && !StringUtil.isEmpty(conversationInfos.get(i).chatCode) && normalMessages.get(j) != null && !StringUtil.isEmpty(normalMessages.get(j).chatCode)) {
                    if (conversationInfos.get(i).chatCode.equals(normalMessages.get(j).chatCode)) {
                        normalMessages.remove(j);
                    }
                }
            }
        }
        // Rebuild the shown list with the pinned group first, then the unpinned group.
        splitByPinned(conversationInfos);
        conversations.clear();
        conversations.addAll(topMessages);
        conversations.addAll(normalMessages);
        messageAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        if (conversations.size() == 0) {
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadError(Throwable e) {

    }

    @Override
    protected void initObserver() {
        // Full pages and newer batches both end in onConversationsLoaded. A successful pin change
        // triggers a reload.
        viewModel.pageLiveData.observe(this, this::onPageLoaded);
        viewModel.conversationsLiveData.observe(this, this::onMessagesLoaded);
        viewModel.removeLiveData.observe(this, this::clearUnread);
        viewModel.pinResultLiveData.observe(this, this::onRefreshRequested);
    }

    @Override
    protected FamilyPhysicianChildModel getViewModel() {
        return new FamilyPhysicianChildModel();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The all-conversations tab queries with an empty category. The label is replaced before
        // the first load, so every later load and category check uses the empty value. Only this
        // tab shows the asset entry.
        if ("全部".equals(category)) {
            category = "";
            binding.homeDoctorAsset.setVisibility(View.VISIBLE);
        } else {
            binding.homeDoctorAsset.setVisibility(View.GONE);
        }
        //加载会话列表
        if (AppConfig.getInstance().isLoggedIn()) {
            // The first page is the newest pageSize conversations before the current time.
            viewModel.loadConversations(pageSize, DateUtil.formatDate(new Date()), true, category, false);
        }
        // These registrations are undone in onDestroy.
        FamilyPhysicianRefreshManager.get(parentFragment).setup();
        FamilyPhysicianRefreshManager.get(parentFragment).addListener(this);
        initAdapter();
        binding.homeDoctorAsset.setOnClickListener(v -> {
            NavigationUtil.navigate(getContext(), ShareUrls.FamilyDoctor.ASSET);
        });
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        //未初始化成功直接关闭刷新
        if (!hasLoaded) {
            refreshLayout.setRefreshing(false);
            return;
        }
        if (AppConfig.getInstance().isLoggedIn()) {
            if (conversations.size() > 0) {
                // Both branches query from the current time with 20 rows. The first one reports
                // through conversationsLiveData and the second through pageLiveData.
                List<ConversationInfo> newData = sortByLastMsgTime(conversations);
                ConversationInfo conversationInfo = newData.get(0);
                //判断页面数据是否为空
                if (conversationInfo != null) {
                    viewModel.loadNewerConversations(DateUtil.formatDate(new Date()), true, category);
                } else {
                    viewModel.loadConversations(pageSize, DateUtil.formatDate(new Date()), true, category, false);
                }
            } else {
                //判断页面数据是否为空
                viewModel.loadConversations(pageSize, DateUtil.formatDate(new Date()), true, category, false);
            }
        }
    }

    /**
     * Stops the spinner and marks the tab loaded even for a null page, so pull-to-refresh works
     * after an initial failure.
     */
    private void onPageLoaded(FamilyPhysicianChildModel.ConversationPage conversationPage) {
        refreshLayout.setRefreshing(false);
        hasLoaded = true;
        if (conversationPage != null && conversationPage.conversations != null) {
            onConversationsLoaded(new ArrayList<>(conversationPage.conversations), category);
        }
    }

    //点击会话列表
    private static void onItemClick(int position, View itemView) {
    }

    //加载更多
    private void loadMore() {
        // Pages from the lastMsgTime of the last shown row. Nothing is requested when the list is
        // empty or that row is null.
        loadedCount = conversations.size();
        if (loadedCount > 0) {
            ConversationInfo info = conversations.get(loadedCount - 1);
            if (info != null) {
                String lastMsgTime = info.lastMsgTime;
                viewModel.loadConversations(pageSize, lastMsgTime, true, category, false);
            }
        }
    }


    //延迟刷新列表
    private void refreshAdapter(Long time) {
        messageAdapter.notifyDataSetChanged();
    }


    private void removeConversation(String chatCode) {
        // Skipped while ActionLock is locked or the user is logged out.
        if (!ActionLock.getInstance().locked && AppConfig.getInstance().isLoggedIn()) {
            viewModel.removeMessage(new RemoveMessageBean(chatCode));
        }
    }

    private void initAdapter() {
        if (messageAdapter == null) {
            messageAdapter = new FamilyPhysicianMessageAdapter(getContext(), conversations);
            RecyclerHelper.getInstance().bind(getContext(), binding.recyclerView, messageAdapter)
                    .setOnLoadMore(this::loadMore)
                    .setOnItemClickListener((position, itemView) -> {
                        onItemClick(position, itemView);
                    });
            messageAdapter.setRemoveListener(new FamilyPhysicianMessageAdapter.OnRemoveListener() {
                @Override
                public void onRemove(String chatCode) {
                    removeConversation(chatCode);
                }
            });
            messageAdapter.setActionListener(new FamilyPhysicianMessageAdapter.MessageActionListener() {
                @Override
                public void onDelete(String chatCode, int index) {
                    messageAdapter.removeItem(index);
                    if (AppConfig.getInstance().isLoggedIn()) {
                        viewModel.deleteConversation(chatCode);
                    }
                    if (conversations.size() == 0) {
                        binding.empty.setVisibility(View.VISIBLE);
                    } else {
                        binding.empty.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onItemSelect(String chatCode, int position) {
                    // Recorded so that UpdateGroupNameEvent can find this row again.
                    selectedChatName = conversations.get(position).chatName;
                    selectedIndex = position;
                }

                @Override
                public void onPin(String chatCode, int position) {
                    ConversationInfo info = conversations.get(position);
                    // A successful pin posts to pinResultLiveData, which reloads the list through
                    // onRefreshRequested. The notify here only redraws the current rows.
                    viewModel.setPinned(info.chatCode, true);
                    messageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onUnpin(String chatCode, int position) {
                    ConversationInfo info = conversations.get(position);
                    viewModel.setPinned(info.chatCode, false);
                    messageAdapter.notifyDataSetChanged();
                }
            });
        } else {
            messageAdapter.notifyDataSetChanged();
        }
        messageAdapter.setLoadMoreStatus(-1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void leaveChat(LeaveChatEvent event) {
        if (event == null || TextUtils.isEmpty(event.chatCode)) {
            return;
        }
        viewModel.removeMessage(new RemoveMessageBean(event.chatCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent loginEvent) {
        // On logout all three lists are emptied together, so the next batch takes the first-batch
        // branch of onConversationsLoaded.
        boolean hasLogin = AppConfig.getInstance().isLoggedIn();
        if (!hasLogin) {
            conversations.clear();
            normalMessages.clear();
            topMessages.clear();
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        }

    }

    //更新会话列表
    private void onMessagesLoaded(List<ConversationInfo> messageBeans) {
        // A null result from a failed request becomes an empty batch, which only stops the
        // spinner.
        onConversationsLoaded(messageBeans == null ? new ArrayList<>() : new ArrayList<>(messageBeans), category);
    }

    //清空未读消息数
    public void clearUnread(RemoveMessageBean removeMessageBean) {
        if (removeMessageBean == null) {
            return;
        }
        if (TextUtils.isEmpty(removeMessageBean.chatCode)) {
            return;
        }
        // Only the first row with this chatCode is changed, and it is redrawn only if its unread
        // count was not already 0.
        for (int i = 0; i < conversations.size(); i++) {
            ConversationInfo info = conversations.get(i);
            if (info != null && removeMessageBean.chatCode.equals(info.chatCode)) {
                if (info.unreadNum != 0) {
                    info.unreadNum = 0;
                    messageAdapter.notifyItemChanged(i);
                }
                return;
            }

        }


    }

    //刷新会话列表
    private void onRefreshRequested(Boolean needRefresh) {
        boolean hasLogin = AppConfig.getInstance().isLoggedIn();
        if (hasLogin) {
            // Reloads as many rows as are shown (pageSize when the list is empty), counting from
            // now, so that pin order is reapplied to everything already loaded.
            if (conversations.size() > 0) {
                List<ConversationInfo> newData = sortByLastMsgTime(conversations);
                String lastMsgTime = newData.get(0).lastMsgTime;
                viewModel.loadConversations(conversations.size(), DateUtil.formatDate(new Date()), true, category, false);
            } else {
                //判断页面数据是否为空
                viewModel.loadConversations(pageSize, DateUtil.formatDate(new Date()), true, category, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        FamilyPhysicianRefreshManager.get(parentFragment).removeListener(this);
        FamilyPhysicianRefreshManager.get(parentFragment).release();
        super.onDestroy();
    }

    //按照消息发送时间降序排序，最新的在上面
    private List<ConversationInfo> sortByLastMsgTime(List<ConversationInfo> conversations) {
        if (conversations == null) {
            return new ArrayList<ConversationInfo>();
        }
        List<ConversationInfo> newData = new ArrayList<>(conversations);
        for (int i = 0; i < newData.size() - 1; i++) {
            int x = i + 1;
            for (int y = x; y < newData.size(); y++) {
                ConversationInfo conversationInfo1 = newData.get(i);
                String lastMsgTime1 = conversationInfo1.lastMsgTime;
                ConversationInfo conversationInfo2 = newData.get(y);
                String lastMsgTime2 = conversationInfo2.lastMsgTime;
                if (!StringUtil.isEmpty(lastMsgTime1) && !StringUtil.isEmpty(lastMsgTime2)) {
                    if (DateUtil.parseDate(newData.get(i).lastMsgTime).before(DateUtil.parseDate(newData.get(y).lastMsgTime))) {
                        ConversationInfo exchange_temp = newData.get(i);
                        newData.set(i, newData.get(y));
                        newData.set(y, exchange_temp);
                    }
                }

            }
        }
        return newData;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageAdapter != null) {
            // Redraws all rows 600 ms after each resume.
            DelayUtils.delay(600L, time -> {
                refreshAdapter(time);
            });
        }
        if (!firstResume) {
            if (AppConfig.getInstance().isLoggedIn()) {
                if (conversations.size() > 0) {
                    List<ConversationInfo> newData = sortByLastMsgTime(conversations);
                    ConversationInfo conversationInfo = newData.get(0);
                    //判断页面数据是否为空
                    if (conversationInfo != null) {
                        viewModel.loadNewerConversations(DateUtil.formatDate(new Date()), true, category);
                    } else {
                        viewModel.loadConversations(pageSize, DateUtil.formatDate(new Date()), true, category, false);
                    }
                } else {
                    //判断页面数据是否为空
                    viewModel.loadConversations(pageSize, DateUtil.formatDate(new Date()), true, category, false);
                }
            }
        }
        firstResume = false;
    }

    /**
     * Stays true until the first onResume ends, so that resume skips the fetch already made in
     * initView.
     */
    private boolean firstResume = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, query with the latest lastMsgTime as the cursor. Nothing
        // is requested while the list is empty.
        if (!isVisibleToUser) {
            return;
        }
        //加载最新会话
        loadedCount = conversations.size();
        if (loadedCount > 0) {
            ConversationInfo conversationInfo = sortByLastMsgTime(conversations).get(0);
            if (conversationInfo != null) {
                viewModel.loadNewerConversations(conversationInfo.lastMsgTime, true, category);
            }
        }

    }

    /**
     * 滑动到顶部
     */
    public void scrollToTop() {
        // binding is null before the view exists. Both the outer scroll view and the list are
        // reset.
        if (binding != null) {
            binding.nestedScrollView.scrollTo(0, 0);
            binding.recyclerView.smoothScrollToPosition(0);
        }

    }

}
