/*
 * Hosts HomeAlbumDataFragment. The activity copies the code and title extras from its launch
 * intent into the fragment's arguments before adding the fragment, so the fragment reads these
 * values from its arguments bundle.
 */
package com.lorvario.homedzj.view.activity;

import router.ModuleName;
import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.lorvario.homedzj.view.fragment.album.HomeAlbumDataFragment;

@ModuleName("firstDzj")
@Route("first/information")
public class HomeAlbumActivity extends BaseActivity {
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
        Intent intent = getIntent();

        // Without a launch intent, no fragment is added and the screen stays empty.
        if (null != intent) {

            // getStringExtra returns null for a missing extra, and that null is passed to the
            // fragment unchanged.
            String code = intent.getStringExtra("code");
            String title = intent.getStringExtra("title");

            HomeAlbumDataFragment homeAlbumDataFragment = new HomeAlbumDataFragment();

            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            bundle.putString("title", title);


            homeAlbumDataFragment.setArguments(bundle);
            addFragment(homeAlbumDataFragment);
        }

    }
}
