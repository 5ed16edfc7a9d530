/*
 * A LinearLayout that shows CaseTag entries as tappable chips in a TagFlowLayout, with a text box
 * below for adding custom entries. Tapping a chip flips its isSelected flag, redraws the chips,
 * and then tells the item-click and status-change listeners. Pressing Done in the text box passes
 * the trimmed text to addTag. addTag either reselects an entry with the same value or appends a
 * new selected one, and then clears the box. setList replaces the entries and shows or hides the
 * chip area, while getAllList hands out a copy of the list. Keyboard show and hide events that
 * happen while the text box has focus are passed to the keyboard listener.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择或者自定义列表
 */
public class CaseSelectPersonalHistoryView extends LinearLayout {

    /**
     * Each listener is optional and checked for null before use, so a listener that was never set
     * just skips its callback.
     */
    private OnItemClickListener itemClickListener;
    private OnKeyBoardListener keyBoardListener;
    private PersonalHistoryViews views;
    /**
     * The list the chips are drawn from, shared with the adapter; after tags changes in addTag,
     * setList or a tap, the code calls adapter.notifyDataChanged so the flow layout redraws.
     */
    private List<CaseTag> tags;
    private TagAdapter<CaseTag> adapter;
    private OnStatusChangeListener statusChangeListener;


    public CaseSelectPersonalHistoryView(Context context) {
        this(context, null);
    }

    public CaseSelectPersonalHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseSelectPersonalHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list must exist before initView, because the adapter is built over it there.
        tags = new ArrayList<>();
        initView();
    }


    private void initView() {
        // Inflating into this view first lets PersonalHistoryViews find its children on the next
        // line.
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_psersonal_history, this);
        views = new PersonalHistoryViews(this);
        adapter = new TagAdapter<CaseTag>(tags) {
            @Override
            public void unSelected(int position, View view) {
                // Restyles a chip the flow layout deselects and clears its flag, skipping
                // positions past the end of the list.
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.common_font_second_class));
                tv.setBackgroundResource(R.drawable.common_shape_bg_white_radius_frame_gray);
                if (tags.size() > position) {
                    tags.get(position).isSelected = false;
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, CaseTag caseTag) {
                // Each chip is a new TextView with 18dp side padding and 8dp top and bottom
                // padding; the 8dp right and bottom margins give the gap between chips.
                int padding = DensityUtil.dpToPx(getContext(), 18.0F);
                int margin = DensityUtil.dpToPx(getContext(), 8.0F);
                TextView textView = new TextView(getContext());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, margin, margin);
                textView.setLayoutParams(params);
                textView.setPadding(padding, margin, padding, margin);
                textView.setText(caseTag.value);
                // The colours come from the tag's own isSelected flag, so a redraw after the flag
                // flips changes the chip's look.
                if (caseTag.isSelected) {
                    textView.setTextColor(getResources().getColor(R.color.common_main_color));
                    textView.setBackgroundResource(R.drawable.common_bg_2dp_radius_maina11_frame_main);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    textView.setBackgroundResource(R.drawable.common_shape_radius_2_frame_gray_d0d0d0);
                }
                return textView;
            }
        };
        views.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                if (tags.size() > position) {
                    // Flips the flag and redraws; for example, tapping an unselected chip at
                    // position 2 marks tags[2] selected and repaints it in the main colour.
                    tags.get(position).isSelected = !tags.get(position).isSelected;
                    adapter.notifyDataChanged();
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, tags.get(position));
                }
                if (statusChangeListener != null) {
                    statusChangeListener.onStatusChange(tags.get(position));
                }
                return false;
            }
        });
        // The adapter is attached only after the click listener is set, and bindListeners then
        // wires the text box.
        views.tagFlowLayout.setAdapter(adapter);
        bindListeners();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnKeyBoardListener(OnKeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    private void bindListeners() {
        // 添加症状
        views.addTagInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action adds a tag and returns true to consume the event; every
                // other action returns false so default handling goes on. Empty text after trim
                // ends at addTag's toast.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String newSymptom = views.addTagInput.getText().toString().trim();
                    addTag(newSymptom);
                    // 收起键盘
                    if (keyBoardListener != null) {
                        // Reports the keyboard as hidden once an entry is submitted; nothing here
                        // closes the keyboard itself.
                        keyBoardListener.onKeyBoard(false);
                    }
                    return true;
                }
                return false;
            }
        });
        // 监听软键盘显示隐藏
        KeyboardUtils.KeyboardListenerBuilder keyboardListener = new KeyboardUtils.KeyboardListenerBuilder();
        keyboardListener.setView(this).setCallback(new KeyboardUtils.KeyboardStateCallback() {

            @Override
            public void onStateChanged(boolean visible) {
                // Keyboard changes count only while the text box has focus. Clearing focus on hide
                // means later keyboard events are ignored until the box is focused again.
                if (views.addTagInput.isFocused()) {
                    if (visible) {
                        views.addTagInput.requestFocus();
                        adapter.notifyDataChanged();
                    } else {
                        views.addTagInput.clearFocus();
                        adapter.notifyDataChanged();
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyBoard(visible);
                    }
                }
            }
        });
    }

    /**
     * Holds the two child views found in the inflated layout.
     */
    static class PersonalHistoryViews {
        TagFlowLayout tagFlowLayout;
        EditText addTagInput;

        PersonalHistoryViews(View container) {
            tagFlowLayout = container.findViewById(R.id.tag_fl_select_tag);
            addTagInput = container.findViewById(R.id.et_add_tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CaseTag caseTag);
    }

    /**
     * Returns true only when a new entry is appended. Null or empty text shows a toast and returns
     * false. The text is not trimmed here, so callers other than the Done action pass it as is. A
     * value already in the list, compared exactly and case-sensitively with null entries skipped,
     * is reselected, the box is cleared, the status listener is told, a toast names it, and the
     * method returns false. With tags ["smoking"], addTag("smoking") gives false, and
     * addTag("drinking") appends a selected entry and gives true.
     */
    public boolean addTag(String newSymptom) {
        if (TextUtils.isEmpty(newSymptom)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.health_record_please_input_content));
            return false;
        }
        // 是否已存在
        boolean isExist = false;
        // The size is read once, which is fine because the loop stops at the first match.
        int out = tags.size();
        for (int i = 0; i < out; i++) {
            if (tags.get(i) != null && TextUtils.equals(tags.get(i).value, newSymptom)) {
                isExist = true;
                tags.get(i).isSelected = true;
                adapter.notifyDataChanged();
                views.addTagInput.setText("");
                if (statusChangeListener != null) {
                    statusChangeListener.onStatusChange(tags.get(i));
                }
                break;
            }
        }

        if (isExist) {
            // The formatted hint puts the entered text into the resource string.
            String symptomTip = String.format(AppConfigStore.getInstance().getResString(R.string.selected_personal_history), newSymptom);
            ToastUtils.show(symptomTip);
            return false;
        } else {
            CaseTag symptom = new CaseTag();
            symptom.value = newSymptom;
            symptom.isSelected = true;
            // New entries always go to the end, so existing chip positions stay the same.
            tags.add(tags.size(), symptom);
            // 设置有历病史视图显示
            if (views.tagFlowLayout.getVisibility() == GONE) {
                views.tagFlowLayout.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataChanged();
            views.addTagInput.setText("");
            if (statusChangeListener != null) {
                statusChangeListener.onStatusChange(symptom);
            }
            return true;
        }
    }

    /**
     * A shallow copy: callers can reorder it without touching the chips, but the CaseTag objects
     * are the same ones, so changing their flags does affect the view.
     */
    public List<CaseTag> getAllList() {
        return new ArrayList<>(tags);
    }

    public EditText getSymptomInput() {
        return views.addTagInput;
    }

    /**
     * Copies the given entries into the shared list, keeping the same CaseTag objects, so later
     * taps change the caller's objects. A null or empty list clears the entries and hides the chip
     * area.
     */
    public void setList(List<CaseTag> list) {
        tags.clear();
        if (!ListUtils.isEmpty(list)) {
            tags.addAll(list);
            views.tagFlowLayout.setVisibility(View.VISIBLE);
        } else {
            views.tagFlowLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataChanged();
    }

    public interface OnKeyBoardListener {
        void onKeyBoard(boolean isShow);
    }

    public interface OnStatusChangeListener {
        void onStatusChange(CaseTag tag);
    }

    /**
     * Each call adds one more watcher; earlier watchers stay registered.
     */
    public void setTextWatch(TextWatcher textWatch) {
        this.views.addTagInput.addTextChangedListener(textWatch);
    }

}
