/*
 * A ConstraintHelper that makes its referenced views behave as one group. setVisibility and
 * setOnClickListener are overridden to act on each referenced id instead of on the helper itself.
 * Views are looked up from the root view and cached by id in viewCache.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * description: 组控件，可以点击和显示隐藏
 * <br>
 * <br>
 */
public class GroupView extends ConstraintHelper {

    private SparseArray<View> viewCache = new SparseArray<>();

    public GroupView(Context context) {
        this(context, null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setVisibility is overridden, so this hides the referenced views rather than the helper.
        // Posted, as they can be found from the root view only once this is attached.
        post(this::hideGroup);
    }

    /**
     * 隐藏分组
     */
    private void hideGroup(){
        setVisibility(GONE);
    }


    /**
     * 事件分发
     */
    private void dispatchClick(OnClickListener l,View view){
        if(l!=null){
            // The listener always receives this GroupView, so callers see the group as the clicked
            // view no matter which member was tapped.
            l.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {

        // mIds and mCount hold the ids that ConstraintHelper references.
        for(int i =0;i<mCount;i++){
            int id = mIds[i];
            View view = viewCache.get(id);
            if(view == null){
                view = getRootView().findViewById(id);
                // A failed lookup is stored as null, which SparseArray.get also returns, so the
                // search is tried again on the next call.
                viewCache.put(id,view);
            }
            if(view!=null){
                // Each member gets its own lambda. Even a null listener installs these lambdas,
                // which do nothing but still make the members clickable.
                view.setOnClickListener(v->dispatchClick(l,v));
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {

        for(int i =0;i<mCount;i++){
            int id = mIds[i];
            View view = viewCache.get(id);
            if(view == null){
                view = getRootView().findViewById(id);
                viewCache.put(id,view);
            }
            if(view!=null){
                view.setVisibility(visibility);
            }
        }
    }
}
