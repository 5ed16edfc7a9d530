/*
 * A RecyclerView adapter that shows one icon per string in its list and marks one selected row and
 * a set of checked rows. Each string is either loaded as an image address or parsed as a drawable
 * resource id, depending on the constructor flag. setSelectedPosition drives each row view's
 * selected state. setCheckedPositions drives the visibility of an overlay image in each row. Both
 * setters rebind every row through notifyDataSetChanged.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.ImageLoaderUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;

/**
 * 图标类的适配器
 *
 */

public class ImageIconAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Decides how onBindView reads each string: true loads it as an image address, false parses it
     * as an integer resource id.
     */
    private boolean loadFromUrl = true;
    //图标类默认选中项索引，默认是0
    private int selectedPosition = 0;
    //存储图片点击的索引
    private List<Integer> checkedPositions = new ArrayList<>();

    public ImageIconAdapter(Context context, @NonNull List<String> list, boolean loadFromUrl) {
        super(context, list);
        this.loadFromUrl = loadFromUrl;
    }


    /**
     * 判断当前图片是否被选中
     */
    private boolean containsPosition(List<Integer> checkedPositions,int position){
        // A null or empty list means no position is checked. Otherwise a linear scan runs: with
        // [1, 4], position 4 returns true and position 2 returns false.
        if(checkedPositions == null || checkedPositions.size() == 0){
            return false;
        }
        for (int i =0;i < checkedPositions.size(); i++){
            if(checkedPositions.get(i).intValue() == position){
                return true;
            }
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_icon_show;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View v) {
        return new ImageViewHolder(v);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        if(!list.isEmpty()){
            if(!loadFromUrl){
                if(list.get(position) != null){
                    // The string must hold a decimal int; anything else makes parseInt throw
                    // NumberFormatException.
                    int res = Integer.parseInt(list.get(position));
                    ImageLoaderUtil.loadResource(context, res,imageViewHolder.icon);
                }
            }else{
                ImageLoaderUtil.loadImage(context, list.get(position),imageViewHolder.icon);
            }

            if(selectedPosition != -1){
                // Both true and false are written on every bind, so a recycled row view that was
                // selected earlier loses the flag.
                holder.itemView.setSelected(selectedPosition == position);
            }

            // Set on every bind, so a recycled view does not keep a stale overlay from another
            // position.
            imageViewHolder.alphaView.setVisibility(containsPosition(checkedPositions,position) ? View.VISIBLE : View.GONE);

        }
        setOnItemClick(position, imageViewHolder.itemView, imageViewHolder.icon);
    }


    /**
     * 设置图标被单选选中
     */
    public void setSelectedPosition(int selectedPosition){
        // A negative argument keeps the previous selection but still refreshes all rows.
        if(selectedPosition >= 0 ){  //说明有默认选中项
            this.selectedPosition = selectedPosition;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置图标被多选选中
     */
    public void setCheckedPositions(List<Integer> checkedPositions){
        // The caller's list is kept by reference, so later edits to it show up on the next rebind.
        this.checkedPositions = checkedPositions;
        notifyDataSetChanged();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView alphaView;

        ImageViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv);
            alphaView = view.findViewById(R.id.iv_alpha);
            // Stores the holder on the row view so code holding only the View can get it back.
            view.setTag(this);
        }
    }

}
