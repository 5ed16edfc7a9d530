// Stand-in for mabbas007's TagsEditText (com.github.mabbas007:TagsEditText, not served): an edit field whose words become tags.
package mabbas007.tagsedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tags stand first in the text, each marked and followed by a space; what is typed after them is plain text.
 * A typed word becomes a tag at a space (at a new line when tags may hold spaces); a tag whose text is edited is removed whole.
 */
public class TagsEditText extends AppCompatEditText {

    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        void onEditingFinished();

        default void onTagRemoved(int position) {
        }
    }

    /** False while the field rewrites its own text, so that text watchers can skip those changes. */
    public boolean mIsAfterTextWatcherEnabled = true;

    private final List<String> tags = new ArrayList<>();
    private boolean tagsWithSpacesEnabled;
    private TagsEditListener listener;

    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIsAfterTextWatcherEnabled) {
                    onEdited(s);
                }
            }
        });
    }

    /** Replaces the tags; the listener hears of the new list, as after an edit. */
    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        render("");
        if (listener != null) {
            listener.onTagsChanged(new ArrayList<>(this.tags));
        }
    }

    public void setTagsWithSpacesEnabled(boolean enabled) {
        tagsWithSpacesEnabled = enabled;
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (listener != null) {
            listener.onEditingFinished();
        }
    }

    private void onEdited(Editable s) {
        List<Integer> removed = new ArrayList<>();
        StringBuilder typed = new StringBuilder(s);
        TagSpan[] spans = s.getSpans(0, s.length(), TagSpan.class);
        boolean[] intact = new boolean[tags.size()];
        int[][] ranges = new int[spans.length][];
        for (int i = 0; i < spans.length; i++) {
            int start = s.getSpanStart(spans[i]);
            int end = s.getSpanEnd(spans[i]);
            if (spans[i].index < intact.length && s.subSequence(start, end).toString().equals(tags.get(spans[i].index))) {
                intact[spans[i].index] = true;
                ranges[i] = new int[]{start, end};
            }
        }
        // the text of intact tags is cut out from the back, so that earlier offsets stay right
        for (int i = typed.length() - 1; i >= 0; i--) {
            for (int[] range : ranges) {
                if (range != null && i >= range[0] && i < range[1]) {
                    typed.deleteCharAt(i);
                    break;
                }
            }
        }
        for (int i = 0; i < intact.length; i++) {
            if (!intact[i]) {
                removed.add(i);
            }
        }
        String text = typed.toString().replaceFirst("^\\s+", "");
        String separator = tagsWithSpacesEnabled ? "\n" : "[ \n]";
        String[] words = text.split(separator, -1);
        if (removed.isEmpty() && words.length == 1) {
            return;
        }
        for (int i = removed.size() - 1; i >= 0; i--) {
            tags.remove((int) removed.get(i));
        }
        for (int i = 0; i < words.length - 1; i++) {
            if (!words[i].trim().isEmpty()) {
                tags.add(words[i].trim());
            }
        }
        render(words[words.length - 1]);
        if (listener != null) {
            for (int position : removed) {
                listener.onTagRemoved(position);
            }
            listener.onTagsChanged(new ArrayList<>(tags));
        }
    }

    private void render(String typed) {
        mIsAfterTextWatcherEnabled = false;
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            int start = text.length();
            text.append(tags.get(i));
            text.setSpan(new TagSpan(i), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(' ');
        }
        text.append(typed);
        setText(text);
        setSelection(text.length());
        mIsAfterTextWatcherEnabled = true;
    }

    private static class TagSpan extends BackgroundColorSpan {
        final int index;

        TagSpan(int index) {
            super(Color.parseColor("#E6E8EC"));
            this.index = index;
        }
    }
}
