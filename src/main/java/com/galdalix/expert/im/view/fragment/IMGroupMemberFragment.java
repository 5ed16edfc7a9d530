/*
 * Shows a paged, searchable list of an IM group's members, grouped under sticky first-letter
 * headers, in one of two modes read from the arguments: opening a tapped member's profile, or
 * returning that member to the host activity as a mention pick. The base search fragment drives
 * paging and search; loadData and searchByKeyword forward to the presenter, which calls back
 * onListLoaded, onSearchLoaded and onCountChanged. The group id and mode come from the bundle
 * built by newInstance and are read in beforeInitView. In mention mode the user id reported by
 * UserInfoManager is stripped from each loaded page and search result, and the totals are lowered
 * to match.
 */
package com.galdalix.expert.im.view.fragment;

import contract.GroupMemberContract;

import com.gavin.com.library.listener.PowerGroupListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.base.base.BasePresenter;
import com.common.base.base.base.BaseSearchFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.model.im.IMGroupMember;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.galdalix.expert.im.R;
import com.galdalix.expert.im.presenter.GroupMemberPresenter;
import com.galdalix.expert.im.view.adapter.IMGroupMemberAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * 群组成员页面
 */
public class IMGroupMemberFragment extends BaseSearchFragment<GroupMemberContract.Presenter, IMGroupMember> implements GroupMemberContract.View {
    /**
     * Bundle keys written by newInstance and read back in beforeInitView; the two places must use
     * the same constants.
     */
    private static final String ARG_KEY_IM_ID = "ARGUMENT_KEY_IM_ID";
    private static final String ARG_SELECT_MENTION_MEMBER = "ARGUMENT_SELECT_MENTION_MEMBER";
    /**
     * Group id sent with every presenter request; an empty value makes beforeInitView close the
     * page.
     */
    private String imId;
    /**
     * Created by initStickyDecoration from initView; onSearchReset and onDestroyView clear its
     * cached headers, so both rely on initView having run first.
     */
    private PowerfulStickyDecoration stickyDecoration;
    /**
     * When true, taps return the member as an activity result instead of opening a profile, and
     * the user's own entry is removed from lists.
     */
    private boolean selectMentionMember;

    @Override
    protected String getTitle() {
        // Passing null gives the "-" placeholder until onCountChanged supplies the real count.
        return titleWithCount(null);
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected void loadData(int pageNo, int pageSize) {
        presenter.loadGroupMembersPaged(imId, pageNo, pageSize);
    }

    @NonNull
    @Override
    protected BaseRecyclerViewAdapter<IMGroupMember> createAdapter(List<IMGroupMember> list) {
        return new IMGroupMemberAdapter(getContext(), list);
    }

    @NonNull
    @Override
    protected BaseRecyclerViewAdapter<IMGroupMember> createSearchAdapter(List<IMGroupMember> list) {
        return new IMGroupMemberAdapter(getContext(), list);
    }

    @Override
    protected String getEmptyHint() {
        return AppConfigStore.getInstance().getResString(R.string.common_member_is_empty);
    }

    @Override
    protected String getEmptySearchHint() {
        // Echoes the keyword back as the empty-search hint, or an empty string when there is no
        // keyword.
        return TextUtils.isEmpty(getKeyword()) ? "" : getKeyword();
    }

    @Override
    protected String getSearchHint() {
        return AppConfigStore.getInstance().getResString(R.string.search_member);
    }

    @Override
    public void onSearchLoaded(List<IMGroupMember> rMembers, int pageNo, int total) {
        // Filtering happens before showSearchResult so the rows shown and the total agree, e.g. a
        // total of 8 that includes the user's own entry becomes 7.
        if (selectMentionMember) {
            total = removeCurrentUser(rMembers, total);
        }
        showSearchResult(rMembers, pageNo, total);
    }

    @Override
    protected void onSearchReset() {
        // After the base reset, cached headers are dropped so they are rebuilt for the full list,
        // the count is requested again to refresh the title, and the presenter's complete count is
        // reset; that cast requires the presenter from getPresenter to be a BasePresenter.
        super.onSearchReset();
        stickyDecoration.clearCache();
        presenter.getMemberCount(imId);
        ((BasePresenter) presenter).resetCompleteCount();
    }

    @Override
    protected void searchByKeyword(String keyWord) {
        // Search passes the fixed arguments 0 and 10 instead of the page size of 20 that loadData
        // uses.
        presenter.loadGroupMembersByRange(imId, keyWord, 0, 10);
    }

    @Override
    public void onCountChanged(int count) {
        setTitle(titleWithCount(String.valueOf(count)));
    }

    /**
     * Puts the group id and mode into the arguments bundle; a fragment built without it has no
     * imId and closes itself in beforeInitView.
     */
    public static IMGroupMemberFragment newInstance(String imTargetId, boolean selectMentionMember) {
        IMGroupMemberFragment fragment = new IMGroupMemberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_IM_ID, imTargetId);
        args.putBoolean(ARG_SELECT_MENTION_MEMBER, selectMentionMember);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the member-count format string with the count, using "-" while the count is unknown.
     */
    private String titleWithCount(String count) {
        if (count == null) {
            count = "-";
        }
        return String.format(AppConfigStore.getInstance().getResString(R.string.center_member_placeholder), count);
    }

    @Override
    public void initView() {
        super.initView();
        // initStickyDecoration adds the decoration to recyclerView, so it comes after
        // super.initView and before the first count request.
        initStickyDecoration();
        presenter.getMemberCount(imId);
    }

    @Override
    protected GroupMemberContract.Presenter getPresenter() {
        return new GroupMemberPresenter();
    }

    @Override
    public void onDestroyView() {
        // Drops the decoration's cached header views before the base teardown runs.
        stickyDecoration.clearCache();
        super.onDestroyView();
    }

    /**
     * Static bridge from the anonymous listener to the private emptyToHash, turning a null or
     * empty letter into "#".
     */
    static String sectionLetter(IMGroupMemberFragment fragment, String userNameFirstLetter) {
        return fragment.emptyToHash(userNameFirstLetter);
    }

    private void initStickyDecoration() {
        // Groups come from each row's userNameFirstLetter, so adjacent rows with the same letter
        // share one sticky header.
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Positions past the end of the list belong to no group, so null is returned.
                if (list.size() > position) {
                    String userNameFirstLetter = list.get(position).userNameFirstLetter;
                    return sectionLetter(IMGroupMemberFragment.this, userNameFirstLetter);
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                View v;
                String userNameFirstLetter = null;
                // For an out-of-range position the letter stays null, which sectionLetter turns
                // into "#".
                if (list.size() > position) {
                    userNameFirstLetter = list.get(position).userNameFirstLetter;
                }
                userNameFirstLetter = sectionLetter(IMGroupMemberFragment.this, userNameFirstLetter);
                // A new header view is inflated on every call, with no parent.
                v = LayoutInflater.from(getContext()).inflate(R.layout.im_item_patient_list_group, null);
                TextView tvGroupName = v.findViewById(R.id.tv_group_name);
                // Shows the special-focus label when the letter equals that label, otherwise the
                // letter itself.
                TextViewUtils.setText(tvGroupName, TextUtils.equals(userNameFirstLetter, AppConfigStore.getInstance().getResString(R.string.special_focus)) ? AppConfigStore.getInstance().getResString(R.string.special_focus) : userNameFirstLetter);
                return v;
            }
        }).setGroupHeight(DensityUtil.dp2px(getContext(), 22.0F)).setHeaderCount(1).build();
        // Headers are 22dp tall and the decoration is built with a header count of 1 before it is
        // attached to the list.
        recyclerView.addItemDecoration(stickyDecoration);
    }

    private String emptyToHash(String userNameFirstLetter) {
        return TextUtils.isEmpty(userNameFirstLetter) ? "#" : userNameFirstLetter;
    }

    @Override
    protected void onListItemClick(int position, IMGroupMember item) {
        handleMemberClick(item);
    }

    @Override
    protected void onSearchItemSelected(int i, IMGroupMember item) {
        handleMemberClick(item);
    }

    private void handleMemberClick(IMGroupMember item) {
        // A null item is ignored.
        if (item == null) {
            return;
        }
        if (selectMentionMember) {
            // The mention result carries the target id, the name and the full avatar URL;
            // finishing the host activity delivers RESULT_OK to its caller.
            if (getHostActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("MENTION_MEMBER_IM_TARGET_ID", item.imTargetId);
                intent.putExtra("MENTION_MEMBER_NAME", item.username);
                intent.putExtra("MENTION_MEMBER_AVATAR_URL", UrlUtils.buildAvatarUrl(item.avatar));
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                getHostActivity().finish();
            }
        } else {
            // Normal mode opens the profile by userId rather than by imTargetId.
            DeepLinkUtil.openUserProfile(getContext(), item.userId);
        }
    }

    @Override
    public void onListLoaded(List<IMGroupMember> rMembers, int pageNo, int total) {
        if (selectMentionMember) {
            // Same filtering as onSearchLoaded, applied to each page before showList.
            total = removeCurrentUser(rMembers, total);
        }
        showList(rMembers, pageNo, total);
    }

    @Override
    protected void beforeInitView() {
        // Arguments are read here so imId and the mode are set before the presenter requests use
        // them.
        if (getArguments() != null) {
            imId = getArguments().getString(ARG_KEY_IM_ID);
            selectMentionMember = getArguments().getBoolean(ARG_SELECT_MENTION_MEMBER);
        }
        if (TextUtils.isEmpty(imId)) {
            // Without a group id nothing can be loaded, so a toast is shown and the page finishes.
            ToastUtils.show(getContext(), "imTargetId is empty");
            finish();
        }
    }

    /**
     * Removes, in place, each entry whose userId equals the id from UserInfoManager and lowers the
     * total once per removal; a null or empty list returns the total unchanged. Example: total 20
     * with one match returns 19.
     */
    private int removeCurrentUser(List<IMGroupMember> rMembers, int i) {
        if (!ListUtils.isEmpty(rMembers)) {
            for (Iterator<IMGroupMember> iterator = rMembers.iterator(); iterator.hasNext(); ) {
                IMGroupMember m = iterator.next();
                if (TextUtils.equals(UserInfoManager.getInstance().getUserId(), m.userId)) {
                    iterator.remove();
                    i = i - 1;
                }
            }
        }
        return i;
    }
}
