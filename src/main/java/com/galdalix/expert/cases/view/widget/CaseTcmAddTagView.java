/*
 * Edits a list of CaseTag chips shown in a TagFlowLayout. While not editing, the code keeps a
 * placeholder tag carrying the hint at the end of the list. Tapping the placeholder removes it and
 * opens a text input with the keyboard. Pressing done adds the typed text as a tag and restores
 * the placeholder, and hiding the keyboard while the input is focused clears the input and also
 * restores the placeholder. Tapping any other chip turns it into an edit card for saving a
 * description, cancelling or removing the tag. Every change to the shared list is followed by
 * notifyDataChanged, and getData strips the placeholder.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CaseTcmAddTagView extends FrameLayout {

    /**
     * Holds the title, flow layout and text input found once after inflation.
     */
    private CaseTcmAddTagView.TagInputHolder inputHolder;
    /**
     * Builds a new view for every tag on each notifyDataChanged, so the listeners and positions it
     * captures are valid only until the next redraw.
     */
    private TagAdapter<CaseTag> tagAdapter;
    /**
     * Is the one list the adapter reads, mutated in place by every method. It is never replaced,
     * so the adapter always sees the current contents.
     */
    private List<CaseTag> tags      = new ArrayList<>();
    /**
     * Comes from the caseMust attribute and only decides whether the title is drawn as a required
     * label.
     */
    private boolean       must;
    //编辑状态
    private boolean       editing   = false;
    /**
     * Is shown as the heading and is also copied into the type of each tag added through addTag.
     */
    private String        title;
    /**
     * Is the text of the placeholder tag.
     */
    private String        hint;
    /**
     * Is optional; every call site checks it for null.
     */
    private KeyBoardListener keyBoardListener;


    public CaseTcmAddTagView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTcmAddTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CaseTcmAddTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is read completely and then recycled before the layout is inflated, as
        // the framework expects.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaseTcmAddTagView);
        title = typedArray.getString(R.styleable.CaseTcmAddTagView_caseTitle);
        hint = typedArray.getString(R.styleable.CaseTcmAddTagView_caseHint);
        must = typedArray.getBoolean(R.styleable.CaseTcmAddTagView_caseMust, false);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.case_tcm_add_tag_view, this);
        this.inputHolder = new CaseTcmAddTagView.TagInputHolder(view);
        if (must) {
            TextViewUtils.setSpannableText(inputHolder.titleView, TextSpanHelper.requiredLabel(getContext(), title));
        } else {
            TextViewUtils.setText(inputHolder.titleView, title);
        }


        // Seeds the list with the placeholder so that an empty view still shows a tappable hint
        // chip.
        tags.add(new CaseTag(hint, false));

        tagAdapter = new TagAdapter<CaseTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int pos, CaseTag s) {
                View view = null;
                // Converts a 5dp margin to pixels for the edit card's layout params.
                int margin = DensityUtil.dp2px(getContext(), 5.0F);
                if (s.isSelected) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
                    EditTagHolder editTagHolder = new EditTagHolder(view);
                    TextViewUtils.setText(editTagHolder.tagName, s.value);
                    TextViewUtils.setText(editTagHolder.describeEdit, s.detail);
                    // Full-width params make a selected tag's edit card fill its own row in the
                    // flow layout.
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    view.setLayoutParams(layoutParams);
                    // Each handler captures this bind's tag and position, which stay correct only
                    // until the next notifyDataChanged rebuilds the views.
                    editTagHolder.cancelButton.setOnClickListener(v -> cancel(s, v));
                    editTagHolder.sureButton.setOnClickListener(v -> sure(s, editTagHolder, v));
                    editTagHolder.removeIcon.setOnClickListener(v -> remove(pos, v));
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView textView = view.findViewById(R.id.tv_symptom_tag_content);
                    //非编辑状态下最后一个是假文字节点，展示默认状态的灰色背景
                    if (!editing && pos == tags.size() - 1) {
                        textView.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white_dash));
                        textView.setTextColor(getResources().getColor(R.color.common_ccc));
                    } else {
                        // Regular tags get the filled background and keep the layout's default
                        // text colour. Only the placeholder overrides the colour.
                        textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    // When the value or the detail is empty, the chip shows only the value.
                    // Otherwise the text is value, a full-width colon and then detail, and the
                    // span from value.length() to the end colours the colon and the detail. For
                    // example, for "头痛" and "两天" the text is "头痛：两天" and the colour range is 2 to
                    // 5.
                    if (StringUtils.isEmpty(s.value) || StringUtils.isEmpty(s.detail)) {
                        TextViewUtils.setText(textView, s.value);
                    } else {
                        stringBuilder.append(s.value).append("：").append(s.detail);
                        textView.setText(TextSpanHelper.colorRange(getContext(), stringBuilder, s.value.length(), stringBuilder.length(), R.color.common_font_second_class));
                    }
                }
                return view;
            }

            // Returns the tag to a chip without touching its saved detail, so anything typed in
            // the card is discarded.
            private void cancel(CaseTag s, View v) {
                s.isSelected = false;
                tagAdapter.notifyDataChanged();
            }

            // Stores the trimmed description. An empty box stores an empty detail, and the chip
            // then shows only the value.
            private void sure(CaseTag s, EditTagHolder editTagHolder, View v) {
                s.detail = editTagHolder.describeEdit.getText().toString().trim();
                s.isSelected = false;
                tagAdapter.notifyDataChanged();
            }

            // Removes the tag by the position captured when the card was bound, then redraws.
            private void remove(int position, View v) {
                tags.remove(position);
                tagAdapter.notifyDataChanged();
            }
        };

        this.inputHolder.tagFlowLayout.setAdapter(tagAdapter);

        inputHolder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CaseTag caseTag = tags.get(position);
                // Uses the same placeholder test as getView: not editing and the last position.
                if ((!editing) && tags.size() - 1 == position) {
                    //假文字节点，点击显示编辑框
                    tags.remove(position);
                    editing = true;
                    inputHolder.editText.setVisibility(VISIBLE);
                    KeyboardUtils.showKeyboard(inputHolder.editText, getContext());
                    inputHolder.editText.requestFocus();
                    tagAdapter.notifyDataChanged();
                } else {
                    // Other tags are not deselected, so several edit cards can be open at once.
                    caseTag.isSelected = true;
                    tagAdapter.notifyDataChanged();
                }
                return false;
            }
        });

        bindInputListeners(inputHolder.editText);
    }

    /**
     * Wires the done action and keyboard visibility to the editing state. The view depends on both
     * paths ending in addPlaceholderTag.
     */
    private void bindInputListeners(EditText editText) {

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // On done, addPlaceholderTag runs whatever addTag returns. Empty input therefore
                // shows a toast and still ends editing, and a duplicate silently ends it.
                if (EditorInfo.IME_ACTION_DONE == i) {
                    String s = editText.getText().toString().trim();
                    addTag(s);
                    addPlaceholderTag();
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyboardVisibilityChanged(false, editText);
                    }
                    // Returning true consumes the done action so the IME takes no default step.
                    return true;
                }
                return false;
            }
        });
        new KeyboardUtils.KeyboardListenerBuilder()
                .bindTo(this)
                .setListener(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardStateChanged(boolean isVisible) {
                        // Reacts only while the input holds focus, so keyboard changes caused by
                        // other fields are ignored. Because addTag clears focus before hiding the
                        // keyboard, the hide that follows a done action does not pass this check
                        // and cannot add a second placeholder.
                        if (editText.isFocused()) {
                            if (isVisible) {
                                editText.requestFocus();
                            } else {
                                // Dismissing the keyboard discards the typed text instead of
                                // saving it, then restores the placeholder.
                                editText.clearFocus();
                                editText.setText("");
                                addPlaceholderTag();
                            }
                            if (keyBoardListener != null) {
                                keyBoardListener.onKeyboardVisibilityChanged(isVisible, editText);
                            }
                        }
                    }
                });
        editText.setOnFocusChangeListener((view, hasFocus) -> {
        });
    }

    /**
     * Ends editing and appends the placeholder. The input is hidden so that only the chips remain
     * until the placeholder is tapped again.
     */
    private void addPlaceholderTag() {
        editing = false;
        this.inputHolder.editText.setVisibility(GONE);
        //添加假文字节点
        tags.add(new CaseTag(hint, false));
        tagAdapter.notifyDataChanged();
    }


    /**
     * Caches the three views of the outer layout.
     */
    static class TagInputHolder {

        TextView titleView;
        TagFlowLayout tagFlowLayout;
        EditText editText;

        /**
         * 构造器
         *
         * @param itemView
         */
        TagInputHolder(View itemView) {
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.tagFlowLayout = itemView.findViewById(R.id.tfl);
            this.editText = itemView.findViewById(R.id.et_add_tag);
        }
    }

    /**
     * Caches the controls of one inflated edit card; a new holder is made on every bind.
     */
    static class EditTagHolder {

        ImageView removeIcon;
        TextView  tagName;
        EditText  describeEdit;
        TextView  cancelButton;
        TextView  sureButton;

        /**
         * 构造器
         *
         * @param itemView
         */
        EditTagHolder(View itemView) {
            this.removeIcon = itemView.findViewById(R.id.iv_remove);
            this.tagName = itemView.findViewById(R.id.tv_tag);
            this.describeEdit = itemView.findViewById(R.id.et_describe);
            this.cancelButton = itemView.findViewById(R.id.tv_cancel);
            this.sureButton = itemView.findViewById(R.id.tv_sure);
        }
    }

    /**
     * 获取全部数据，去掉假数据
     */
    public List<CaseTag> getData() {
        List<CaseTag> result = new ArrayList<>();
        result.addAll(tags);
        if (!editing && result.size() > 0) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    /**
     * 添加数据  返回是否保存成功
     */

    public boolean addTag(String inputString){
        if (TextUtils.isEmpty(inputString)) {
            ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.health_record_please_input_content));
            return false;
        }
        // Null entries are skipped, so they never count as a match.
        for (CaseTag caseTag : tags) {
            if (caseTag != null && TextUtils.equals(caseTag.value, inputString)) {
                return false;
            }
        }
        CaseTag caseTag = new CaseTag();
        caseTag.value = inputString;
        caseTag.isSelected = false;
        caseTag.type = title;
        tags.add(tags.size(), caseTag);
        tagAdapter.notifyDataChanged();
        inputHolder.editText.setText("");
        inputHolder.editText.clearFocus();
        KeyboardUtils.hideKeyboard(inputHolder.editText, getContext());
        return true;
    }

    /**
     * Refills the same list object the adapter holds and appends a fresh placeholder. addAll
     * throws on a null argument, so callers must pass a list.
     */
    public void setData(List<CaseTag> data) {
        this.tags.clear();
        tags.addAll(data);
        //添加假文字节点
        tags.add(new CaseTag(hint, false));
        tagAdapter.notifyDataChanged();
    }

    /**
     * Receives the new visibility together with the input view: false after a done action, or the
     * actual state when the keyboard changes while the input is focused.
     */
    public interface KeyBoardListener {
        void onKeyboardVisibilityChanged(boolean isShow, View view);
    }

    /**
     * Passing null turns notifications off, since every call site checks for it.
     */
    public void setOnKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }
}
