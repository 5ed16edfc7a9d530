/*
 * Abstract flow-layout tag list whose subclasses render each item and react to taps. editContent
 * is the list handed to the TagAdapter. setData replaces its contents, and refreshView redraws it
 * and toggles the edit group. A tap on the last tag is treated as the edit entry, which is removed
 * once and then triggers onEditTagRemoved and the search callback; later taps go to onItemClick.
 * onPreInit runs from this base constructor, before subclass fields are initialised.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class MedBrainTagView<T> extends FrameLayout {
    protected TagViewHolder viewHolder;
    protected TagEditListener<T> tagEditListener;
    protected KeyBoardListener keyBoardListener;
    private SearchContentListener searchContentListener;
    /**
     * When true, the last tag is drawn INVISIBLE, so it still keeps its space in the layout.
     */
    private boolean editTagHidden = false;
    /**
     * Flips to true once the trailing edit entry is removed, and from then on every position
     * counts as an ordinary item; setData does not reset it.
     */
    protected boolean editTagRemoved = false;
    /**
     * List given to tagAdapter; until editTagRemoved is set, its last element is the edit entry.
     */
    protected List<T> editContent = new ArrayList<>();
    protected TagAdapter<T> tagAdapter;
    protected boolean editable = true;
    protected TagClickListener tagClickListener;

    public static final String NONE_OPTION_LABEL = "以上都没有";
    public static final String OTHER_OPTION_LABEL = "+ 其他";


    public MedBrainTagView(@NonNull Context context) {
        this(context, null);
    }

    public MedBrainTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedBrainTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before inflation, so viewHolder and tagAdapter are still null here, and subclass
        // field initialisers have not yet run.
        onPreInit();
        View view = LayoutInflater.from(context).inflate(R.layout.medbrain_dialog_tag_view, this);
        viewHolder = new TagViewHolder(view);
        tagAdapter = new TagAdapter<T>(editContent) {
            @Override
            public View getView(FlowLayout parent, int position, T item) {
                View view = createTagView(position, item);
                // Only the last position is hidden, and only while editTagHidden is set.
                if (position == editContent.size() - 1 && editTagHidden) {
                    view.setVisibility(View.INVISIBLE);
                }
                return view;
            }
        };
        viewHolder.tagLayout.setAdapter(tagAdapter);
        viewHolder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Until it is removed, the last tag is the edit entry
                boolean editTagClick = !editTagRemoved && position == editContent.size() - 1;
                // With four entries and the edit tag present, tapping position 3 removes it and
                // leaves three; a later tap on position 2 goes to onItemClick because
                // editTagRemoved is now true.
                if (editTagClick) {
                    // The list is shrunk before notifyDataChanged so that the redraw and
                    // onEditTagRemoved both see it without the entry.
                    editContent.remove(position);
                    editTagRemoved = true;
                    tagAdapter.notifyDataChanged();
                    onEditTagRemoved();
                    if (searchContentListener != null) {
                        searchContentListener.onSearchContent();
                    }
                } else {
                    T item = editContent.get(position);
                    onItemClick(item, position);
                }
                return false;
            }
        });
    }

    protected void onEditTagRemoved() {

    }

    protected void onPreInit() {

    }

    protected void onItemClick(T item, int position) {

    }

    protected void onBindViews() {

    }

    /**
     * The adapter calls this for every position, including the trailing edit entry, so it must
     * handle that item too.
     */
    protected abstract View createTagView(int position, T item);

    protected abstract void bindTagView(TextView view, T item);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * An empty list keeps the current content rather than clearing it, but the view is still
     * refreshed.
     */
    public void setData(List<T> data) {
        if (!ListUtils.isEmpty(data)) {
            editContent.clear();
            editContent.addAll(data);
        }
        refreshView();
    }

    /**
     * Hides the edit group when there is nothing to show; the tag-click callback fires on every
     * refresh, including those from setData, not only on taps.
     */
    public void refreshView() {
        if (ListUtils.isEmpty(editContent)) {
            viewHolder.editGroup.setVisibility(View.GONE);
        } else {
            viewHolder.editGroup.setVisibility(View.VISIBLE);
        }
        tagAdapter.notifyDataChanged();
        if (tagClickListener != null) {
            tagClickListener.onTagClick();
        }
    }

    public void setOnKeyBoardListener(KeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    public void setOnShowSearchContent(SearchContentListener listener) {
        this.searchContentListener = listener;
    }

    public void setOnTagEditChange(TagEditListener<T> listener) {
        this.tagEditListener = listener;
    }

    public void setTagClickCallBack(TagClickListener tagClickCallBack) {
        this.tagClickListener = tagClickCallBack;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it show only after
     * refreshView.
     */
    public List<T> getEditContent() {
        return editContent;
    }

    public LinearLayout getLlBottom() {
        return viewHolder.bottomLayout;
    }

    public interface SearchContentListener {
        void onSearchContent();
    }

    public interface KeyBoardListener {
        void onKeyBoard(boolean show, View view);
    }


    public interface TagEditListener<T> {
        void onTagEdit(T tag, int position);
    }

    /**
     * Looks up the layout's child views once per inflation so that subclasses reach them through
     * viewHolder.
     */
    public static class TagViewHolder {
        TagFlowLayout tagLayout;
        ConstraintLayout rootLayout;
        LinearLayout topLayout;
        LinearLayout bottomLayout;
        LinearLayout midLayout;
        Group editGroup;

        public TagViewHolder(View layout) {

            tagLayout = layout.findViewById(R.id.tag_edit);
            rootLayout = layout.findViewById(R.id.cl);
            topLayout = layout.findViewById(R.id.ll_top);
            bottomLayout = layout.findViewById(R.id.ll_bottom);
            midLayout = layout.findViewById(R.id.ll_mid);
            editGroup = layout.findViewById(R.id.group_edit);
        }
    }

    public interface TagClickListener {
        void onTagClick();
    }
}
