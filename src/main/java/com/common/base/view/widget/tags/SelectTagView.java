/*
 * Shows a list of TagItem objects as selectable chips in a TagFlowLayout, optionally ending with
 * an "add other" chip that swaps itself for an EditText. Each TagItem holds its own selection
 * state, and syncAdapterSelection rebuilds the adapter's selected index set from those flags after
 * the list changes. When adding is allowed, the last entry of tags is a placeholder item, so
 * setAllowAddTag must run before setTags for it to be appended. Callers learn of added and removed
 * tags through TagChangeListener.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectTagView<T extends TagItem> extends FrameLayout implements TextView.OnEditorActionListener {
    private TagFlowLayout flowLayout;
    private EditText inputEdit;
    // 添加其他标签
    private boolean allowAddTag;
    private TagChangeListener<T> tagChangeListener;
    /**
     * Built once in initViews with the tags list. Each chip's look and each TagItem's selected
     * flag are updated in onSelected and unSelected.
     */
    TagAdapter<T> adapter;
    /**
     * When allowAddTag is true, the last element is the placeholder chip, and several checks test
     * position == tags.size() - 1 to find it.
     */
    private List<T> tags = new ArrayList<>();
    private AddTagChecker addTagChecker;

    public SelectTagView(@NonNull Context context) {
        this(context, null);
    }

    public SelectTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.common_view_tag, this);
        flowLayout = (TagFlowLayout) layout.findViewById(R.id.tag_flow_layout);
        inputEdit = layout.findViewById(R.id.et_add_tag);
        inputEdit.setOnEditorActionListener(this);

        // Binding any ordinary chip hides and clears the editor, so refreshing the layout closes
        // an unfinished entry.
        adapter = new TagAdapter<T>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, T s) {
                TagView tv = (TagView) LayoutInflater.from(getContext()).inflate(R.layout.common_item_tag_view, null);
                tv.setText(s.getTagName());
                if (allowAddTag && position == tags.size() - 1) {
                    tv.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_icon_tag_add_other));
                } else {
                    inputEdit.setVisibility(GONE);
                    inputEdit.setText("");
                    tv.setVisibility(VISIBLE);
                    tv.setTextColor(Color.parseColor("#6A6D7C"));
                    tv.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_shape_radius_frame_gay_999));
                }
                if (s.isRemovable()) {
                    tv.showRemoveButton();
                }

                // Removal is by object, through removeTag, which also resyncs selection and
                // notifies the listener.
                tv.setRemoveTagClickListener(v -> handleRemove(s, v));
                return tv;
            }


            private void handleRemove(T s, View v) {
                removeTag(s);
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The placeholder chip is skipped, so it never gets selection styling or a
                // selected flag. The size check guards positions past the list.
                if (!allowAddTag || position != tags.size() - 1) {
                    if (tags.size() > position) {
                        tags.get(position).setSelected(true);
                    }
                    TagView tv = (TagView) view;
                    tv.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_bg_5dp_raduis_e9f6f4_frame_main));
                    tv.setTextColor(Color.parseColor("#33ac9f"));
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (!allowAddTag || position != tags.size() - 1) {
                    if (tags.size() > position) {
                        tags.get(position).setSelected(false);
                    }
                    TagView tv = (TagView) view;
                    tv.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_shape_radius_frame_gay_999));
                    tv.setTextColor(Color.parseColor("#6A6D7C"));
                }
            }
        };

        flowLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
        flowLayout.setAdapter(adapter);
    }

    /**
     * Opens the editor in place of the add item when there is no checker or canAddTag() returns
     * true.
     */
    private boolean onTagClick(View v, int position, FlowLayout parent) {
        if (allowAddTag && position == tags.size() - 1) {
            if (addTagChecker == null || addTagChecker.canAddTag()) {
                inputEdit.setVisibility(VISIBLE);
                inputEdit.requestFocus();
                KeyboardUtils.showKeyboard(inputEdit, getContext());
                // The tapped chip is hidden so the editor appears in its place.
                v.setVisibility(GONE);
            }
        }
        return false;
    }

    /**
     * Removal shifts later positions, so selection is rebuilt. Example: [A, B*, C*] with A removed
     * gives the selected set {0, 1}.
     */
    private void removeTag(T s) {
        tags.remove(s);
        syncAdapterSelection();
        if (tagChangeListener != null) {
            tagChangeListener.onTagRemoved(s);
        }
    }

    /**
     * The placeholder always reports false, so it never appears in the result.
     */
    public List<T> getSelectedTags() {
        List<T> list = new ArrayList<>();
        for (T t : tags) {
            if (t.isSelected()) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * Collects indices of items whose isSelected() is true and hands them to the adapter, keeping
     * chip highlights in line with the model.
     */
    public void syncAdapterSelection() {
        Set<Integer> set = new HashSet<>();
        for (int i = 0, size = tags.size(); i < size; i++) {
            if (tags.get(i).isSelected()) {
                set.add(i);
            }
        }
        adapter.setSelectedList(set);
    }

    public SelectTagView<T> setAddTagChecker(AddTagChecker checker) {
        this.addTagChecker = checker;
        return this;
    }

    /**
     * The hint is applied only when enabling; disabling leaves the previous hint in place.
     */
    public SelectTagView<T> setAllowAddTag(boolean allowAddTag, String hint) {
        this.allowAddTag = allowAddTag;
        if (allowAddTag) {
            inputEdit.setHint(hint);
        }
        return this;
    }

    /**
     * Replaces the contents in place; a null or empty argument leaves only the placeholder, if
     * adding is allowed.
     */
    public SelectTagView<T> setTags(List<T> tags) {
        this.tags.clear();
        if (!ListUtils.isEmpty(tags)) {
            this.tags.addAll(tags);
        }
        if (allowAddTag) {
            // The placeholder takes its label from a string resource, is never selected or
            // removable, and ignores setSelected.
            T t = (T) new TagItem() {
                @Override
                public String getTagName() {
                    return AppConfigStore.getInstance().getResString(R.string.plus_other);
                }

                @Override
                public void setSelected(boolean selected) {

                }

                @Override
                public boolean isRemovable() {
                    return false;
                }

                @Override
                public boolean isSelected() {
                    return false;
                }

            };
            this.tags.add(t);
        }
        return this;
    }

    public SelectTagView<T> setTagChangeListener(TagChangeListener<T> tagChangeListener) {
        this.tagChangeListener = tagChangeListener;
        return this;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled, but true is returned for every action. Whitespace-only
        // input is cleared and the keyboard is hidden, with no tag added.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            String content = inputEdit.getText().toString();
            if (TextUtils.isEmpty(content.trim())) {
                inputEdit.setText("");
                KeyboardUtils.hideKeyboard(inputEdit, getContext());
            } else {
                TagItem tagItem = new TagItem() {
                    private boolean selected = true;

                    @Override
                    public String getTagName() {
                        return content.trim();
                    }

                    @Override
                    public void setSelected(boolean select) {
                        selected = select;
                    }

                    @Override
                    public boolean isRemovable() {
                        return true;
                    }

                    @Override
                    public boolean isSelected() {
                        return selected;
                    }
                };
                // Inserts before the add item. Example: [A, B, +] becomes [A, B, new, +]. New tags
                // are trimmed, removable and start selected.
                if (tags.size() > 0) {
                    tags.add(tags.size() - 1, (T) tagItem);
                }
                // A resync puts the new tag's selected state into the adapter before the listener
                // hears of it.
                syncAdapterSelection();
                if (tagChangeListener != null) {
                    tagChangeListener.onTagAdded((T) tagItem);
                }
            }
        }
        return true;
    }


    public interface TagChangeListener<T> {
        void onTagAdded(T tag);

        void onTagRemoved(T tag);
    }

    /**
     * Asked on every tap of the placeholder; returning false keeps the editor closed.
     */
    public interface AddTagChecker {
        boolean canAddTag();
    }
}
