/*
 * Hosts the inquiry list in a one-page pager, with a search box, pull-to-refresh and an optional
 * inquiry button. Searches and refreshes are forwarded to the single list fragment. The list
 * fragment reports back through onDataUpdated, which ends the spinner and runs the optional finish
 * hook. The scroll listener decides standalone use: when none is supplied, the inquiry button is
 * shown.
 */
package com.lorvario.medbrain.view.fragment.medbrainlist;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.lorvario.medbrain.databinding.HomeMedbrainBaseFragmentBinding;

/**
 * 疑难问询: the Q&A and case-sharing list with its search box. The first page of the MedBrain
 * home, and on its own the page of route "difficult/inquiry" (then it shows its own inquiry
 * button, which the home keeps in its header).
 */
public class MedBrainBaseFragmentKt extends BaseBindingFragment<HomeMedbrainBaseFragmentBinding, MedBrainListModel> implements MedBrainListCallback {
    /**
     * This is null when the fragment is used standalone. It is passed on to the list fragment and
     * decides whether the inquiry button is visible.
     */
    private final MedBrainListFragment.ScrollLoadListener scrollListener;
    private MedBrainListFragment listFragment;
    /**
     * An optional hook that runs after each finished refresh, once the spinner has stopped.
     */
    private Runnable onRefreshFinish;

    public MedBrainBaseFragmentKt() {
        this(null);
    }

    public MedBrainBaseFragmentKt(MedBrainListFragment.ScrollLoadListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnRefreshFinish(Runnable onRefreshFinish) {
        this.onRefreshFinish = onRefreshFinish;
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        listFragment = MedBrainListFragment.newInstance(70, scrollListener);
        // The list fragment reports its loading state back here, through the MedBrainListCallback
        // methods.
        listFragment.setStateListener(this);
        binding.tabLayout.setVisibility(View.GONE);
        // The pager has exactly one page and its tab strip is hidden. getItem always returns the
        // same list fragment instance.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return listFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        binding.reEtResearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the default handling still runs for them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            listFragment.search(v.getText().toString().trim());
            return true;
        });
        binding.ivClear.setOnClickListener(v -> {
            binding.reEtResearch.setText("");
            // Clearing also searches with an empty keyword, so the list follows the emptied box.
            listFragment.search("");
        });
        binding.swipeLayout.setOnRefreshListener(this::refreshFragment);
        binding.toInquire.setVisibility(scrollListener == null ? View.VISIBLE : View.GONE);
        binding.toInquire.setOnClickListener(this::onInquireClick);
    }

    private void onInquireClick(View view) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            // A logged-out user is sent to login with request code 0 instead of to the case upload
            // page.
            LoginNavigator.startLoginFromFragment(this, 0);
        } else {
            DeepLinkUtil.handleDeepLink(getContext(), DeepLinkUtil.APP_SCHEME + "/flutter?url=/enquiry/upload/case");
        }
    }

    @Override
    public void refreshFragment() {
        // Before the list fragment has a view there is nothing to reload. The refresh is then
        // finished at once, so the spinner does not keep running.
        if (listFragment != null && listFragment.binding != null) {
            listFragment.reload();
        } else {
            onDataUpdated();
        }
    }

    @Override
    public void onDataUpdated() {
        // This guards against the callback arriving after this fragment's view binding is gone.
        if (binding != null) {
            binding.swipeLayout.setRefreshing(false);
        }
        if (onRefreshFinish != null) {
            onRefreshFinish.run();
        }
    }
}
