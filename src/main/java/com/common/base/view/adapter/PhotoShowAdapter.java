package com.common.base.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.RoundAngleImageView;

import java.util.List;

/**
 * Square thumbnails of pictures (addresses), optionally with a delete button each; a click on
 * the picture or on its delete button reports that view and the picture's position.
 */
public class PhotoShowAdapter extends BaseRecyclerViewAdapter<String> {
    private final boolean showDeleteButton;

    public PhotoShowAdapter(Context context, List<String> list) {
        this(context, list, false);
    }

    public PhotoShowAdapter(Context context, List<String> list, boolean showDeleteButton) {
        super(context, list);
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(new PhotoLayout(parent.getContext()));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        PhotoLayout layout = (PhotoLayout) holder.itemView;
        ImageLoader.loadImageSafely(context, list.get(position), layout.image);
        layout.delete.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
        setOnItemClick(position, layout.image, layout.delete);
    }

    /**
     * A square picture with its delete button at the top right.
     */
    private static class PhotoLayout extends FrameLayout {
        final ImageView image;
        final ImageView delete;

        PhotoLayout(Context context) {
            super(context);
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            image = new RoundAngleImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_delete);
            addView(delete, new LayoutParams(padding * 5, padding * 5, Gravity.TOP | Gravity.END));
            setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
