/*
 * Base fragment for a paged list with a tappable search header that animates a search overlay in
 * over the list and back out. The list and the search results each have their own adapter and
 * backing list, and the subclass fills them through showList and showSearchResult. Paging passes
 * an item offset: initView and reloadData load from 0, and load-more continues from the current
 * list size. openSearch measures the offsets that closeSearch reuses to reverse the same four-part
 * animation. Typing calls searchByKeyword on each non-empty change.
 */
package com.common.base.base.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galbetra.android.lib.util.AnimatorUtils;
import com.galbetra.android.lib.util.KeyboardUtils;

import statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchFragment<T extends BasePresenter, V> extends BaseFragment<T> {

    /**
     * pageIndex is an item offset, not a page number; searchTopOffset and searchRightOffset stay 0
     * until openSearch measures them, and closeSearch reuses those values to play the animation in
     * reverse.
     */
    int pageIndex, searchRightOffset, searchTopOffset;
    private String keyword;
    /**
     * Holds only the most recent open or close animation, so cancelAnimation can end it early.
     */
    private AnimatorSet animatorSet;
    protected RecyclerView recyclerView;
    protected VpSwipeRefreshLayout refreshLayout;
    protected RelativeLayout titleLayout;
    protected LinearLayout emptyLayout;
    protected LinearLayout rightLayout;
    protected LinearLayout searchLayout;
    private FrameLayout customHeaderLayout;
    protected LinearLayout titleBarLayout;
    protected LinearLayout emptySearchLayout;
    protected FrameLayout listSearchLayout;
    protected TextView emptySearchText;
    protected TextView emptyText;
    protected TextView cancelText;
    protected RecyclerView searchRecyclerView;
    protected CommonSearchEditTextView searchEditText;
    protected View headerView;
    private LinearLayout searchPlaceholder;
    private View customHeaderView;
    protected BaseRecyclerViewAdapter<V> searchAdapter;
    protected BaseRecyclerViewAdapter<V> adapter;
    protected List<V> list = new ArrayList<>();
    protected List<V> searchList = new ArrayList<>();
    /**
     * Both are color resource ids, resolved in startAnimation; the title bar and status bar fade
     * between them, and setWhiteTitle replaces themeColor with white.
     */
    private int themeColor = R.color.common_theme_color;
    private int backgroundColor = R.color.common_background;
    /**
     * Read once in initView and again at the end of each close; it is cleared only by
     * setWhiteTitle.
     */
    private boolean useDefaultTitle = true;

    @Override
    protected int getLayout() {
        return R.layout.router_activity_list_with_search;
    }

    protected abstract String getTitle();

    protected void beforeInitView() {

    }

    @Override
    public void initView() {
        // Runs before any view lookup or style check, so a subclass that calls setWhiteTitle here
        // has it taken into account by the useDefaultTitle check below.
        beforeInitView();
        setTitle(getTitle());
        titleLayout = view.findViewById(R.id.rl_title);
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipe_layout);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout = view.findViewById(R.id.empty);
        rightLayout = view.findViewById(R.id.ll_right);
        searchLayout = view.findViewById(R.id.ll_search);
        titleBarLayout = view.findViewById(R.id.ll_title);
        searchEditText = view.findViewById(R.id.search_edit_text);
        cancelText = view.findViewById(R.id.tv_cancel);
        searchRecyclerView = view.findViewById(R.id.rv_search);
        listSearchLayout = view.findViewById(R.id.fl_list_search);
        emptySearchText = view.findViewById(R.id.tv_empty_search);
        emptySearchLayout = view.findViewById(R.id.empty_search);
        int searchBackground = R.color.common_background;
        int searchEditBackground = R.drawable.common_shape_radius_5_white;
        // White title style: the head layout switches to its white look and the status bar uses
        // light mode from the start.
        if (!useDefaultTitle) {
            headLayout.applyWhiteStyle();
            if (getHostActivity() != null) {
                StatusBarHelper.setLightMode(getHostActivity(), true);
            }
        }

        searchEditText.setBackground(searchBackground);
        searchEditText.setEditBackground(searchEditBackground);
        emptyText.setText(getEmptyHint());
        emptySearchText.setText(getEmptySearchHint());
        // Order matters: the list adapter must exist before initHeader adds the header to it, and
        // the first load starts at offset 0, the field's default.
        bindEditKeyListener();
        initListAdapter();
        initSearchAdapter();
        loadData(pageIndex, getPageSize());
        onViewInited();
    }


    protected void onViewInited() {

    }

    protected abstract void searchByKeyword(String keyword);

    private void initListAdapter() {
        // Tapping the list area behind the search results closes the search, just like the cancel
        // button.
        listSearchLayout.setOnClickListener(this::onListSearchClick);
        cancelText.setOnClickListener(this::onCancelClick);
        adapter = createAdapter(list);
        RecyclerHelper.create()
                .bind(getContext(), recyclerView, adapter)
                .setOnRefresh(refreshLayout, this::onRefresh)
                .setOnLoadMore(this::onLoadMore)
                .setOnItemClick(this::onItemClick);
        // Runs after adapter is assigned, because initHeader attaches the header view to that
        // adapter.
        initHeader();
    }

    private void initSearchAdapter() {
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.SearchActionListener() {
            @Override
            public void onBack() {

            }

            @Override
            public void onClear() {
                searchRecyclerView.setVisibility(View.GONE);
                emptySearchLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSearch(String s) {
            }

            @Override
            public void onTextChanged(CharSequence sequence) {
                // Empty text clears and hides the results without a search call; any other change
                // searches at once and records the text for getKeyword.
                if (TextUtils.isEmpty(sequence)) {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                    searchRecyclerView.setVisibility(View.GONE);
                    emptySearchLayout.setVisibility(View.GONE);
                } else {
                    keyword = sequence.toString();
                    searchByKeyword(keyword);
                }
            }
        });
        // With the back and search buttons hidden, searches are started only by text changes.
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setSearchVisible(View.GONE);
        searchEditText.getEditText().setHint(getSearchHint());
        searchAdapter = createSearchAdapter(searchList);
        RecyclerHelper.create()
                .bind(getContext(), searchRecyclerView, searchAdapter)
                .setOnItemClick(this::onSearchItemClick);
    }

    @NonNull
    protected abstract BaseRecyclerViewAdapter<V> createSearchAdapter(List<V> searchList);

    public View createHeaderView() {
        return null;
    }

    protected abstract String getEmptyHint();

    protected abstract String getEmptySearchHint();

    protected abstract String getSearchHint();

    private void onHeaderClicked(View view) {
        openSearch();
    }

    private void onListSearchClick(View view) {
        closeSearch();
    }

    private void onCancelClick(View view) {
        closeSearch();
    }

    private void onRefresh() {
        // Starts again from offset 0 through reloadData, so the onSearchReset hook also runs on
        // every pull-to-refresh.
        reloadData();
    }


    private void onLoadMore() {
        // The offset is the count already loaded: with a page size of 10 and 20 items shown, the
        // next request is loadData(20, 10).
        pageIndex = list.size();
        loadData(pageIndex, getPageSize());
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }


    private void onItemClick(int position, View view) {
        // Positions at or beyond the list size are ignored, so a list with fewer items than the
        // clicked position never reaches the subclass.
        if (list.size() > position) {
            // end() jumps a running animation to its final state and runs its end listener, so the
            // layout is settled before the subclass handles the click.
            cancelAnimation();
            onListItemClick(position, list.get(position));
        }
    }

    private void onSearchItemClick(int position, View view) {
        if (searchList.size() > position) {
            cancelAnimation();
            KeyboardUtils.hideKeyboard(this);
            onSearchItemSelected(position, searchList.get(position));
        }
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Both the down and up events of the back key are consumed, but back() runs only on up, so
        // one press closes once; other keys return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                back();
            }
            return true;
        }
        return false;
    }

    private void cancelAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
    }

    private void updateStatusBarColor(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        // The same animated color is applied to the title bar and the window's status bar so they
        // stay matched.
        titleBarLayout.setBackgroundColor(color);
        if (getHostActivity() != null) {
            getHostActivity().getWindow().setStatusBarColor(color);
        }
    }

    private void updateSearchMargin(int maxOffset, ValueAnimator animation) {
        int topMargin = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
        searchEditText.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        // The title moves in step with the search box: when opening, topMargin goes from maxOffset
        // to 0, so the title goes from 0 to -maxOffset and slides out above the screen.
        params.topMargin = topMargin - maxOffset;
        titleLayout.setLayoutParams(params);
    }

    private void updateCancelWidth(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
        // The cancel button's width grows from 0 to searchRightOffset on open and shrinks back on
        // close, which squeezes the search box from the right.
        params.width = width;
        cancelText.setLayoutParams(params);
    }

    private void closeSearch() {
        // Results are cleared and hidden before the animation starts, so only the overlay fades
        // during the close.
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        searchRecyclerView.setVisibility(View.GONE);
        AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                searchLayout.setVisibility(View.INVISIBLE);
                // Light status bar mode is turned back off only for the default title; the white
                // style keeps it on from initView.
                if (getHostActivity() != null && useDefaultTitle) {
                    StatusBarHelper.setLightMode(getHostActivity(), false);
                }
                searchEditText.getEditText().setText("");
                KeyboardUtils.hideKeyboard(BaseSearchFragment.this);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                searchEditText.setLayoutParams(params);

                params = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
                params.width = searchRightOffset;
                cancelText.setLayoutParams(params);

            }
        };
        // The reverse of openSearch: the top margin goes from 0 to searchTopOffset, the cancel
        // width shrinks to 0, and the overlay and colors fade back.
        startAnimation(0, searchTopOffset, searchRightOffset, 0, adapter);
    }

    /**
     * Resets the offset, lets the subclass clear its own search state, then requests the first
     * page.
     */
    protected void reloadData() {
        pageIndex = 0;
        onSearchReset();
        loadData(pageIndex, getPageSize());
    }

    protected void onSearchReset() {

    }


    @Override
    protected void back() {
        // While the search overlay is showing, back closes it instead of leaving the screen.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            closeSearch();
            KeyboardUtils.hideKeyboard(this);
        } else {
            super.back();
        }
    }

    public void showList(List<V> list, int pageIndex, int pageSize) {
        // The boolean from updateList decides the empty view: true hides emptyLayout and false
        // shows it.
        boolean enable = adapter.updateList(pageIndex, pageSize, list);
        if (enable) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showSearchResult(List<V> list, int pageIndex, int pageSize) {
        boolean enable = searchAdapter.updateList(pageIndex, pageSize, list);
        if (enable) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            emptySearchLayout.setVisibility(View.GONE);
        } else {
            // On a false result, the hint is set again and the empty-search view replaces the
            // result list.
            emptySearchText.setText(getEmptySearchHint());
            emptySearchLayout.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
        }
    }

    protected abstract void loadData(int pageIndex, int pageSize);


    protected int getPageSize() {
        return 10;
    }

    @Override
    public BaseRecyclerViewAdapter<V> getAdapter() {
        return adapter;
    }

    protected abstract void onListItemClick(int position, V item);

    protected abstract void onSearchItemSelected(int position, V item);

    @NonNull
    protected abstract BaseRecyclerViewAdapter<V> createAdapter(List<V> list);

    @Override
    public void onDestroy() {
        searchEditText.release();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ending any running animation when the fragment stops lets its end listener finish the
        // layout changes right away.
        cancelAnimation();
    }

    @Override
    public void setRightView(View view) {
        // Only one right-side view is kept; each call replaces the previous one.
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }


    private void bindEditKeyListener() {
        if (searchEditText.getEditText() != null) {
            searchEditText.getEditText().setOnKeyListener(this::onSearchKey);
        }
    }

    private void openSearch() {
        // The search layout is made visible before measuring, and the measurements are taken in
        // window coordinates.
        searchLayout.setVisibility(View.VISIBLE);
        if (getHostActivity() != null) {
            StatusBarHelper.setLightMode(getHostActivity(), true);
        }
        int[] location = new int[2];
        searchPlaceholder.getLocationInWindow(location);
        int endTop = location[1];
        searchEditText.getLocationInWindow(location);
        // Vertical gap between the header's placeholder and the search box; for example, a
        // placeholder at y=400 and a box at y=120 give 280. The box is then pushed down by this
        // amount so it starts over the placeholder and rises to 0.
        searchTopOffset = Math.abs(endTop - location[1]);
        // The horizontal gap between the right edges of headLayout and the search box becomes the
        // final cancel width.
        searchRightOffset = Math.abs(headLayout.getRight() - searchEditText.getRight());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
        params.setMargins(0, searchTopOffset, 0, 0);
        searchEditText.setLayoutParams(params);
        AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Focus and the keyboard come only after the box reaches its final place.
                searchEditText.getEditText().requestFocus();
                KeyboardUtils.showKeyboard(searchEditText.getEditText(), getContext());

            }
        };
        startAnimation(searchTopOffset, 0, 0, searchRightOffset, adapter);

    }

    private void initHeader() {
        // Inflated without a parent and attached as an adapter header, so it scrolls with the
        // list; its placeholder is what openSearch measures.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.router_header_search, null);
        customHeaderLayout = headerView.findViewById(R.id.fl_custom_header);
        customHeaderView = createHeaderView();
        if (customHeaderView != null) {
            customHeaderLayout.addView(customHeaderView);
        }
        searchPlaceholder = headerView.findViewById(R.id.ll_search_placeholder);
        TextView hintText = headerView.findViewById(R.id.tv_seaerch_hint);
        TextViewUtils.setText(hintText, getSearchHint());
        // isWhiteStyle is false here, so these grey and white colors apply only when a subclass
        // overrides it.
        if (isWhiteStyle()) {
            searchPlaceholder.setBackgroundColor(Color.parseColor("#f5f5f5"));
            headerView.setBackgroundColor(Color.WHITE);
            hintText.setTextColor(getResources().getColor(R.color.common_font_third_class));
        }
        headerView.setOnClickListener(this::onHeaderClicked);
        adapter.addHeaderView(headerView);
    }


    /**
     * 同时动画搜索框上边距、取消按钮宽度、列表遮罩透明度和标题栏颜色
     */
    private void startAnimation(int startTop, int endTop, int startRight, int endRight, Animator.AnimatorListener listener) {
        // The larger of the two top values, which is searchTopOffset in both directions;
        // updateSearchMargin uses it to offset the title.
        int maxOffset = startTop > endTop ? startTop : endTop;

        ValueAnimator animInTop = ValueAnimator.ofInt(startTop, endTop);
        animInTop.addUpdateListener(animation -> updateSearchMargin(maxOffset, animation));

        ValueAnimator animInRight = ValueAnimator.ofInt(startRight, endRight);
        animInRight.addUpdateListener(this::updateCancelWidth);

        int startColor, endColor;
        int startAlpha, endAlpha;
        // The direction comes from the top values: startTop above endTop means opening, so the
        // overlay fades in from 0 to 1 and the color moves from the theme to the background;
        // otherwise everything runs the other way.
        if (startTop > endTop) {
            startAlpha = 0;
            endAlpha = 1;
            startColor = getResources().getColor(themeColor);
            endColor = getResources().getColor(backgroundColor);
        } else {
            startAlpha = 1;
            endAlpha = 0;
            startColor = getResources().getColor(backgroundColor);
            endColor = getResources().getColor(themeColor);
        }
        ObjectAnimator objectAnimator = AnimatorUtils.createAlphaAnimator(listSearchLayout, startAlpha, endAlpha);

        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.addUpdateListener(this::updateStatusBarColor);
        // Replaced on every call, so cancelAnimation only ever sees the latest set.
        animatorSet = new AnimatorSet();
        animatorSet.play(animInTop).with(animInRight).with(objectAnimator).with(animator);
        // All four animators run together over 300 ms, and the listener fires once when the whole
        // set ends.
        animatorSet.setDuration(300);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    @Override
    public void setWhiteTitle() {
        // Must be called before initView checks useDefaultTitle, for example from beforeInitView;
        // the themeColor change takes effect on the next animation.
        useDefaultTitle = false;
        themeColor = R.color.common_white;
    }

    public boolean isWhiteStyle() {
        return false;
    }

    public String getKeyword() {
        // Holds the last non-empty text that was searched; it is null before the first search and
        // is not cleared when the text is emptied.
        return keyword;
    }
}
