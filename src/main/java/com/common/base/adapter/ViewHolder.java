/*
 * The generic lookups cast to whatever view type the caller assigns to, and the setters look a
 * view up by id on each call and skip ids the item does not contain.
 */
package com.common.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder that keeps its context and finds, shows and fills the views of its item by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    protected Activity activity;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public ViewHolder(Context context, View itemView, Activity activity) {
        this(context, itemView);
        this.activity = activity;
    }

    /**
     * The cast is unchecked here, so a mismatched type fails only where the caller uses the
     * result. A missing id gives null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(@IdRes int id) {
        return (V) itemView.findViewById(id);
    }

    public <V extends View> V getView(@IdRes int id) {
        return findView(id);
    }

    /**
     * An id that is not in the item leaves everything unchanged.
     */
    public void setVisibility(@IdRes int id, int visibility) {
        View view = findView(id);
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * Same as setVisibility, under another name.
     */
    public void setViewVisibility(@IdRes int id, int visibility) {
        setVisibility(id, visibility);
    }

    public void setVisibilityById(@IdRes int id, int visibility) {
        setVisibility(id, visibility);
    }

    /**
     * The id must name a TextView or a subclass, because the lookup is assigned to that type. A
     * missing id is ignored.
     */
    public void setText(@IdRes int id, CharSequence text) {
        TextView view = findView(id);
        if (view != null) view.setText(text);
    }

    public void setViewText(@IdRes int id, CharSequence text) {
        setText(id, text);
    }

    public void setTextById(@IdRes int id, CharSequence text) {
        setText(id, text);
    }
}
