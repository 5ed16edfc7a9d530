/*
 * Shows a list of image URLs as a four-column grid and reports which cell was tapped. setImageList
 * fills imageList, skipping entries StringUtils.isEmpty rejects, and points the shared bigImgBean
 * at that list. showPhotos or showPhotosWithFlag must come after it: they build the adapter once
 * from imageList and afterwards only refresh it. On a tap the position is written into bigImgBean,
 * and that same bean goes to the callback, so the callback gets the whole list along with the
 * latest position.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.BigImgBean;
import com.common.base.util.StringUtils;
import com.common.base.view.adapter.PhotoShowAdapter;
import com.common.base.view.base.recyclerview.itemdecoration.DividerGridItemDecoration;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表展示
 */
public class PhotoShowView extends RecyclerView {

    /**
     * 大图数据
     */
    private BigImgBean bigImgBean = new BigImgBean();
    private List<String> imageList;
    private PhotoShowAdapter adapter;


    public PhotoShowView(Context context) {
        super(context);
        initView();
    }

    public PhotoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhotoShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        setLayoutManager(gridLayoutManager);
        addItemDecoration(new DividerGridItemDecoration());
        // Nested scrolling is turned off so the grid does not take part in its parent's nested
        // scrolling.
        setNestedScrollingEnabled(false);
    }

    /**
     * Empties the list in place instead of dropping it, so an existing adapter can redraw with no
     * items. bigImgBean.absolutelyImgList was pointed at this same list, so it is emptied too.
     */
    public void clear(){
        if(imageList != null){
            imageList.clear();
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public void showPhotos(final ResultCallback<BigImgBean> callback){
        // The adapter and its click listener are made only on the first call. Later calls only
        // notify, so a different callback passed then is not used.
        if(adapter == null){
            // imageList stays null until setImageList has been called once; in that case the view
            // is hidden instead of showing an empty grid.
            if(imageList != null){
                setVisibility(View.VISIBLE);
                adapter = new PhotoShowAdapter(getContext(), imageList);
                adapter.setOnItemClickListener((position, view) -> notifyItemClick(callback, position, view));
                setAdapter(adapter);
            } else {
                //非正常
                setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void showPhotosWithFlag(final ResultCallback<BigImgBean> callback, boolean showDeleteBtnFlag){
        if(adapter == null){
            if(imageList != null){
                setVisibility(View.VISIBLE);
                // showDeleteBtnFlag reaches the adapter only here, when the adapter is first
                // created.
                adapter = new PhotoShowAdapter(getContext(), imageList, showDeleteBtnFlag);
                adapter.setOnItemClickListener((position, view) -> notifyItemClickWithFlag(callback, position, view));
                setAdapter(adapter);
            } else {
                //非正常
                setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the same list object rather than replacing it. Example: five entries of which two
     * are rejected leave three. Null or empty data only clears the list and leaves
     * absolutelyImgList as it was; returning this lets the call chain into showPhotos.
     */
    public PhotoShowView setImageList(List<String> data){
        if(imageList == null){
            imageList = new ArrayList<>();
        }
        imageList.clear();
        if(data != null && data.size() != 0){
            for(String s : data){
                if(!StringUtils.isEmpty(s)){
                    imageList.add(s);
                }
            }
            bigImgBean.absolutelyImgList = imageList;
        }
        return this;
    }

    private void notifyItemClickWithFlag(final ResultCallback<BigImgBean> callback, int position, View deleteBtnView) {
        // Because the bean is shared, a caller that keeps it will see this field overwritten by
        // the next tap.
        bigImgBean.position = position;
        callback.call(bigImgBean);
    }

    private void notifyItemClick(final ResultCallback<BigImgBean> callback, int position, View deleteBtnView) {
        bigImgBean.position = position;
        if(callback != null){
            callback.call(bigImgBean);
        }
    }

}
