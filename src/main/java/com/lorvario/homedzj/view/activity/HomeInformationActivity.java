/*
 * Hosts HomeInformationFragment and gives it a RecyclerView pool through RecycledViewPoolProvider.
 * The pool is built lazily on first request and reused after that, so every caller that asks this
 * activity shares one set of cached item views. Activity results are passed on to the same
 * fragment instance that initView created.
 */
package com.lorvario.homedzj.view.activity;

import router.ModuleName;
import router.Route;
import viewpool.RecycledViewPoolProvider;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModelAbs;
import com.lorvario.homedzj.view.fragment.information.HomeInformationFragment;

@ModuleName("firstDzj")
@Route("content/news")
public class HomeInformationActivity extends BaseBindingActivity implements RecycledViewPoolProvider {

    /**
     * Null until the first getRecycledViewPool call, then kept for the activity's lifetime so
     * every request returns the same pool.
     */
    private RecyclerView.RecycledViewPool recyclerViewPool;
    /**
     * Kept only so onActivityResult can forward results to it.
     */
    private HomeInformationFragment informationFragment;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        informationFragment = new HomeInformationFragment();
        addFragment(informationFragment);
    }

    @Override
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        if (recyclerViewPool == null) {
            recyclerViewPool = new RecyclerView.RecycledViewPool();
            // Sets the cache limit to 10 for each listed view type. Unlisted types keep
            // RecyclerView's default of 5 cached views per type.
            recyclerViewPool.setMaxRecycledViews(17, 10);
            recyclerViewPool.setMaxRecycledViews(18, 10);
            recyclerViewPool.setMaxRecycledViews(19, 10);
            recyclerViewPool.setMaxRecycledViews(20, 10);
            recyclerViewPool.setMaxRecycledViews(21, 10);
            recyclerViewPool.setMaxRecycledViews(22, 10);
            recyclerViewPool.setMaxRecycledViews(23, 10);
            recyclerViewPool.setMaxRecycledViews(24, 10);
            recyclerViewPool.setMaxRecycledViews(25, 10);
            recyclerViewPool.setMaxRecycledViews(32, 10);
            recyclerViewPool.setMaxRecycledViews(33, 10);
        }
        return recyclerViewPool;
    }

    @Override
    protected ViewBinding createBinding() {
        return null;
    }

    @Override
    protected BaseViewModelAbs<?> createViewModel() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first. The result is then forwarded to the fragment, and it is dropped if
        // initView has not yet created the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (informationFragment != null) {
            informationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
