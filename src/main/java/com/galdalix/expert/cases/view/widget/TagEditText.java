/*
 * An editable text field that keeps a list of CaseTag ranges (from, to) over its text, shows each
 * tag in a given font color and treats tags as units. Every text edit reaches onTextChanged, which
 * calls shiftTags to move later tags or drop tags inside a deleted range. insertTag, removeTag,
 * setContentWithTags and the paste handler change the text themselves and set a one-shot suppress
 * flag so that the setText or replace they make does not shift the tags again. The selection
 * hooks, a click listener and a wrapped input connection keep the caret out of tag interiors, and
 * they make the first delete key inside a tag select the whole tag and the second one delete it.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.common.base.model.cases.CaseTag;
import com.common.base.util.HtmlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可设置Tag的EditText
 */
public class TagEditText extends AppCompatEditText {
    /**
     * These select the direction in shiftTags: startFlag moves tags forward after an insertion,
     * and any other value (noneFlag here) moves them back and drops covered tags after a deletion.
     */
    private final int startFlag = 1;
    private final int noneFlag = -1;
    /**
     * Time of the last accepted delete key press; presses that come within deleteIntervalMs of it
     * are swallowed.
     */
    private long lastDeleteTime;
    private int deleteIntervalMs = 100;
    private OnTagDeleteListener delTagListener;
    /**
     * Set when the first delete has selected a whole tag, so that the next delete removes it;
     * every shiftTags call clears it.
     */
    private boolean pendingTagDelete;
    /**
     * The tag selected by that first delete; onSelectionChanged compares new selections against it
     * and leaves a matching selection as it is.
     */
    private CaseTag pendingDeleteTag;
    /**
     * Tag ranges in text offsets, sorted in place before most lookups; null until insertTag
     * creates the list or setContentWithTags sets it.
     */
    private List<CaseTag> tagList;
    /**
     * One-shot flags: the next onTextChanged call clears whichever flag is set and returns without
     * shifting tags, because the caller has already adjusted tagList for that change.
     */
    private boolean suppressPasteChange = false;
    private boolean suppressTextChange = false;

    public interface OnTagDeleteListener {
        void onTagDeleted(CaseTag tag);
    }

    public TagEditText(Context context) {
        super(context);
        setupClickListener();
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public TagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    /**
     * Returns the first tag, in sort order, for which CaseTag.contains(start, end) holds, or null
     * when there is none.
     */
    private CaseTag findTagContaining(int start, int end) {
        if (tagList == null) return null;

        Collections.sort(tagList);

        for (CaseTag item : tagList) {
            if (item.contains(start, end)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Does the same scan as findTagContaining but uses CaseTag.isWrappedBy; onSelectionChanged
     * uses the result to snap the caret or selection to tag edges.
     */
    private CaseTag findTagWrapping(int start, int end) {
        if (tagList == null) return null;

        Collections.sort(tagList);

        for (CaseTag item : tagList) {
            if (item.isWrappedBy(start, end))
                return item;
        }

        return null;
    }

    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCursorPastTag();
            }
        });
    }

    /**
     * True when some non-null tag starts exactly at start; insertTag uses this to add a trailing
     * separator.
     */
    private boolean hasTagStartingAt(int start) {
        if (tagList == null || tagList.size() <= 0) return false;

        for (CaseTag item : tagList) {
            if (item != null && item.from == start) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when some non-null tag ends exactly at end; insertTag uses this to add a leading
     * separator.
     */
    private boolean hasTagEndingAt(int end) {
        if (tagList == null || tagList.size() <= 0) return false;

        for (CaseTag item : tagList) {
            if (item != null && item.to == end) {
                return true;
            }
        }

        return false;
    }

    /**
     * 如果选中位置为tag，则移动光标到Tag的最后
     */
    private void moveCursorPastTag() {
        if (TextUtils.isEmpty(getText())) return;

        int selStart = getSelectionStart();

        if (selStart == getText().length()) return;

        // The caret does not move when it sits at offset 0 or at the end of the text, or when
        // there are no tags.
        if (selStart <= 0 || tagList == null) return;

        Collections.sort(tagList);

        for (CaseTag tag : tagList) {
            // A caret strictly after from and up to to counts as inside; for a tag 3..7, offsets 4
            // to 7 jump to 7 and offset 3 stays where it is.
            if (selStart > tag.from && selStart <= tag.to) {
                try {
                    setSelection(tag.to);
                } catch (Exception e) {
                    setSelection(length() - 1);
                }
                break;
            }
        }
    }

    /**
     * Adjusts tag offsets after an edit at start..end by shift characters.
     */
    private void shiftTags(int start, int end, int shift, int flag) {
        pendingTagDelete = false;

        if (tagList == null || tagList.size() == 0) return;

        Collections.sort(tagList);

        if (flag == startFlag) {
            // 向前移动
            for (CaseTag item : tagList) {
                // Insertion: each tag starting at or after start moves forward. For example,
                // typing one character at 5 moves a tag 5..9 to 6..10, while a tag 2..4 stays.
                if (item.from >= start) {
                    item.from += shift;
                    item.to += shift;
                }
            }
        } else {
            // 向后移动
            List<CaseTag> removedTagList = new ArrayList<>();

            if (tagList == null) return;

            // Deletion: tags lying wholly in start..end are collected and reported to the
            // listener, and tags starting at or after end move back by shift. For example,
            // deleting 3..5 removes a tag 3..5 and moves a tag 8..12 to 6..10.
            for (CaseTag item : tagList) {
                if (item != null && item.from >= start && item.to <= end) {
                    removedTagList.add(item);
                }

                if (item.from >= end) {
                    item.from -= shift;
                    item.to -= shift;
                }
            }

            if (removedTagList.size() > 0) {
                for (CaseTag tag : removedTagList) {
                    if (delTagListener != null) {
                        delTagListener.onTagDeleted(tag);
                    }
                }

                // Removal waits until after the loop because removing from the list during the
                // for-each iteration would break that iteration.
                tagList.removeAll(removedTagList);
            }
        }
    }

    /**
     * 获取tag集合
     */
    public List<CaseTag> getAllTagList() {
        // Returns the live list, so the caller's changes affect this field; with no list a new
        // empty list is returned, and changes to it are not kept.
        if (tagList == null) {
            return new ArrayList<>();
        }

        return tagList;
    }

    /**
     * 在当前光标位置插入 <font></font>
     */
    public void insertTag(CaseTag tag, String color) {

        // When the caret sits right after a tag, a separator 、 goes before the new tag, and when a
        // tag starts right after the selection, one goes after it.
        int addShift = 0;

        int startSelect = getSelectionStart();

        int endSelect = getSelectionEnd();

        if (tagList == null) {
            tagList = new ArrayList<>();
        }

        if (tag == null) return;

        if (TextUtils.isEmpty(tag.value)) return;

        // Set before the setText below so that its onTextChanged does not shift tags that
        // shiftTags has already moved.
        suppressTextChange = true;

        //当前位置是否存在Tag的尾部
        boolean isExistTagBlock = hasTagEndingAt(startSelect);

        //选中内容之后是否紧接Tag的头部，是则需要加、
        boolean isExistTagBlockNext = hasTagStartingAt(endSelect);

        int tagLength = tag.value.length();

        tag.from = startSelect;

        tag.to = startSelect + tagLength;

        String content = String.format("<font color='%s'>%s</font>", color, tag.value);

        //选中长度
        int selectLength = endSelect - startSelect;

        //需要移动的长度
        int shift = tagLength - selectLength;

        // Worked case: caret at 2, right after a tag ending at 2, value "cat". The tag becomes
        // 3..6, shift is 3 and addShift is 1, so tags from 3 on move 4 places and the caret ends
        // at 2 + 4 = 6.
        if (isExistTagBlock) {
            tag.from += 1;
            tag.to += 1;
            content = "、" + content;
            addShift = 1;
        }

        if (isExistTagBlockNext) {
            addShift += 1;
            content += "、";
        }

        // Runs before the new tag is added, so the new tag itself is not moved.
        shiftTags(tag.from, tag.to, shift + addShift, startFlag);

        tagList.add(tag);

        CharSequence tagSpan = HtmlUtils.toSpanned(content);

        SpannableStringBuilder sb = new SpannableStringBuilder(getText());

        if (endSelect > startSelect) {
            sb.replace(startSelect, endSelect, tagSpan);
        } else {
            sb.insert(startSelect, tagSpan);
        }

        setText(sb);

        setSelection(startSelect + tagSpan.length());
    }

    public void clearTags() {
        if (tagList != null) {
            tagList.clear();
        }
    }

    /**
     * 删除第一个值为 value 的Tag
     */
    public void removeTag(String value) {
        // Removes the first tag in sort order whose value equals value, moves the later tags back
        // by the value's length and cuts the tag's range from the text; an exception ends the
        // search.
        if (TextUtils.isEmpty(value) || tagList == null) return;

        int valueLength = value.length();

        Collections.sort(tagList);

        for (CaseTag item : tagList) {
            if (item != null) {
                try {
                    if (value.equals(item.value)) {
                        // The tag leaves the list before shiftTags runs, so it is not reported to
                        // the delete listener; the break right after keeps the iterator from
                        // advancing over the changed list.
                        tagList.remove(item);

                        // Swallows the onTextChanged of the replace below, because the shift has
                        // already been done.
                        suppressTextChange = true;

                        shiftTags(item.from, item.to, valueLength, noneFlag);

                        getText().replace(item.from, item.to, "");

                        break;
                    }
                } catch (Exception e) {
                    break;
                }
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // Every keyboard connection is wrapped so that delete requests go through
        // TagInputConnection.
        return new TagInputConnection(conn, true, this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (pendingDeleteTag != null && pendingDeleteTag.isEqual(selStart, selEnd))
            return;

        //如果当前光标不在Tag内，则取消Tag的选中删除
        CaseTag tag = findTagContaining(selStart, selEnd);// 所选中的内容是否存在tag

        // A selection that ends at a tag's end cancels a pending whole-tag delete.
        if (tag != null && tag.to == selEnd) {
            pendingTagDelete = false;
        }

        tag = findTagWrapping(selStart, selEnd);// 所选内容是否包含整个tag

        if (tag == null) return;

        if (selStart == selEnd) {// 如果无选择
            try {
                // A caret inside a wrapping tag snaps to the nearer edge, with ties going to the
                // end. For a tag 4..10, caret 6 gives 2 - 4 < 0 and moves to 4, and caret 7 gives
                // 3 - 3 = 0 and moves to 10.
                if (selStart - tag.from - (tag.to - selStart) < 0) {
                    this.setSelection(tag.from);
                } else {
                    this.setSelection(tag.to);
                }
            } catch (Exception e) {
                this.setSelection(length());
            }
        } else {
            // A range selection is widened to cover the tag, its end to tag.to and its start to
            // tag.from; each setSelection call re-enters this method with the new range.
            if (selEnd <= tag.to) {
                setSelection(selStart, tag.to);
            }

            if (selStart > tag.from) {
                setSelection(tag.from, selEnd);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (suppressTextChange) {
            suppressTextChange = false;
            return;
        } else if (suppressPasteChange) {
            suppressPasteChange = false;
            return;
        }

        // Example: deleting two characters at 3 gives shiftTags(3, 5, 2, noneFlag), and typing one
        // at 5 gives shiftTags(5, 5, 1, startFlag); a replacement of equal length leaves the tags
        // unchanged.
        int diff = lengthAfter - lengthBefore;
        if (diff == 0) return;

        int end = start + lengthBefore;

        if (diff > 0) {
            shiftTags(start, end, diff, startFlag);
        } else {
            shiftTags(start, end, Math.abs(diff), noneFlag);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        //粘贴功能。粘贴去除其他样式
        ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // The default paste runs first, and its onTextChanged shifts tags by the pasted length.
        // The range sel..sel+length is then replaced with the same text, and suppressPasteChange
        // swallows the change from that setText.
        if (id == android.R.id.paste) {
            boolean pasted = false;
            try {
                int sel = getSelectionStart();

                String pasteContent = clip.getPrimaryClip().getItemAt(0).getText().toString();

                super.onTextContextMenuItem(android.R.id.paste);
                pasted = true;
                this.suppressPasteChange = true;

                SpannableString resultSpanStr = new SpannableString(getText());

                SpannableStringBuilder sb = new SpannableStringBuilder(resultSpanStr);

                // This re-inserts the pasted text in a fixed color, replacing whatever styling it
                // came with. A failure before the default paste, such as an empty clipboard, falls
                // back to the default paste.
                SpannableString content = new SpannableString(pasteContent);
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#454545")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                sb.replace(sel, sel + pasteContent.length(), content);

                setText(sb);

                if (sel != 0) {
                    setSelection(sel + pasteContent.length());
                } else {
                    setSelection(pasteContent.length());
                }
            } catch (Exception e) {
                // Once the default paste has run, a later failure keeps its result and clears the
                // flag instead of pasting a second time.
                if (pasted) {
                    suppressPasteChange = false;
                    return true;
                }
                return super.onTextContextMenuItem(id);
            }

            return true;
        }

        //剪切复制功能。所选内容只允许为纯文本
        if (id == android.R.id.copy || id == android.R.id.cut) {
            if (clip == null || getText() == null)
                return super.onTextContextMenuItem(id);
            int start = getSelectionStart();
            int end = getSelectionEnd();

            // Only a non-empty selection is copied, as its characters alone, so spans are dropped.
            // Cut then deletes the range, and onTextChanged drops the tags inside it. Focus is
            // cleared and true is returned even when nothing was selected.
            if (end > start && start >= 0) {
                String copyContent = getText().subSequence(start, end).toString();
                clip.setPrimaryClip(ClipData.newHtmlText(copyContent, copyContent, copyContent));
                if (id == android.R.id.cut) {
                    getText().delete(start, end);
                }
            }

            clearFocus();
            return true;
        }

        return super.onTextContextMenuItem(id);
    }

    /**
     * 设置包含Tag的文本
     */
    public void setContentWithTags(String text, List<CaseTag> tags, String color) {
        // Empty text returns without changing anything; an empty or null tag list clears tagList
        // and shows plain text.
        if (TextUtils.isEmpty(text)) return;

        if (tags == null || tags.size() == 0) {
            tagList = null;
            setText(text);
            return;
        }

        // The given list is kept by reference and sorted in place, so the caller's list becomes
        // the live tag list.
        tagList = tags;

        Collections.sort(tags);

        int currSelection = 0;

        SpannableStringBuilder content = new SpannableStringBuilder();

        SpannableStringBuilder temp = new SpannableStringBuilder(text);

        // Text between tags is copied as it is, and each tag's range is HTML-escaped and colored,
        // so offsets match those in text; a range outside text makes subSequence throw.
        for (CaseTag tag : tags) {

            if (currSelection < tag.from) {
                content = content.append(temp.subSequence(currSelection, tag.from));
            }

            content = content.append(Html.fromHtml(String.format("<font color='%s'>%s</font>", color, TextUtils.htmlEncode(temp.subSequence(tag.from, tag.to).toString()))));

            currSelection = tag.to;
        }

        if (tags.size() > 0) {
            CaseTag lastTag = tags.get(tags.size() - 1);

            if (lastTag.to < text.length()) {
                content.append(temp.subSequence(lastTag.to, text.length()));
            }
        }

        // Without this flag, the setText below would shift the tags that were just set.
        suppressTextChange = true;

        setText(content);
    }

    /**
     * The listener receives each tag dropped because a deletion covered it; tags removed through
     * removeTag are not reported.
     */
    public void setOnDelTagLitener(OnTagDeleteListener delTagListener) {
        this.delTagListener = delTagListener;
    }

    /**
     * Its setSelection calls act through the wrapped input connection, not through the view.
     */
    private class TagInputConnection extends InputConnectionWrapper {
        private EditText editText;

        public TagInputConnection(InputConnection conn, boolean mutable, TagEditText editText) {
            super(conn, mutable);
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 删除键
            if (beforeLength == 1 && afterLength == 0) {
                // A one-character backward delete becomes a DEL key press and release, so that
                // sendKeyEvent's tag handling applies to it.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // 负的删除长度：先移动光标，再删除
            else if (beforeLength < 0 && afterLength == 0) {
                int selection = editText.getSelectionStart();

                if (selection == editText.getSelectionEnd()) {
                    // With a caret and a negative length, the caret moves forward by that amount
                    // and that many characters before it are deleted.
                    setSelection(selection - beforeLength, selection - beforeLength);

                    super.deleteSurroundingText(-beforeLength, afterLength);
                }
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The first DEL inside a tag selects the whole tag and sets pendingTagDelete. The next
            // DEL, or a DEL with the caret at the tag's start, passes through and deletes
            // normally.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                long currentTime = System.currentTimeMillis();

                //限制删除间隔
                if (currentTime - lastDeleteTime < deleteIntervalMs)
                    return true;

                lastDeleteTime = currentTime;

                int selStart = editText.getSelectionStart();
                int selEnd = editText.getSelectionEnd();
                CaseTag tag = findTagContaining(selStart, selEnd);

                //Nothing to delete
                if (tag == null) {
                    pendingTagDelete = false;
                    return super.sendKeyEvent(event);
                }

                //是删除一个整体，还是要选择字符删除
                if (pendingTagDelete || selStart == tag.from) {
                    pendingTagDelete = false;
                    return super.sendKeyEvent(event);
                }

                pendingTagDelete = true;
                // Set before the selection changes so that onSelectionChanged can compare the new
                // range against it.
                pendingDeleteTag = tag;
                setSelection(tag.to, tag.from);

                return true;
            }

            return super.sendKeyEvent(event);
        }
    }
}
