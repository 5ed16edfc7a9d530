/*
 * Shows a collection's videos as a vertical list. The host can set an item click listener with
 * setAlbumOnItemClickListener and then pass the videos to showAlbumVideos, which builds a new
 * adapter for them.
 */
package com.lorvario.medicalscience.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.model.medicalScience.LvsAlbumModel;
import com.common.base.view.base.recyclerview.RecyclerItemClickListener;
import com.lorvario.medicalscience.databinding.MedicalScienceFragmentLiveVideoRecommendedBinding;
import com.lorvario.medicalscience.view.adapter.LiveVideoRecommendedAdapter;

import java.util.List;

/**
 * 精选集 fragment
 *
 */
public class VideoRecommendedFragment extends BaseBindingFragment<MedicalScienceFragmentLiveVideoRecommendedBinding, BaseViewModel> {

    /**
     * Applied only to adapters created after it is set.
     */
    private RecyclerItemClickListener itemClickListener;

    public static VideoRecommendedFragment newInstance() {
        return new VideoRecommendedFragment();
    }
    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected MedicalScienceFragmentLiveVideoRecommendedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return MedicalScienceFragmentLiveVideoRecommendedBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

//    ---------------------------------------------
//    --------------精选集--------------------------
//    ---------------------------------------------
    public void showAlbumVideos(List<LvsAlbumModel.AlbumVideosBean> alVideosList){
        // Null or empty input returns early and leaves any earlier list on screen.
        if (alVideosList == null || alVideosList.size() == 0){
            return;
        }
        // Each call builds a new adapter that replaces the previous one.
        LiveVideoRecommendedAdapter adapter = new LiveVideoRecommendedAdapter(getContext(),alVideosList);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        // The number of items to show is set to the full size of the given list.
        adapter.setOverrideItemSize(alVideosList.size());
    }

    public void setAlbumOnItemClickListener(RecyclerItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
