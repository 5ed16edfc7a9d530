/*
 * Builds one conversation row in code from two stacked TextViews. bind sets the question text each
 * time and renders the answer through the shared MarkdownRenderer only when there is an answer.
 */
package com.lorvario.ai.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.model.ai.AiChatMessageInfoBean;
import com.lorvario.ai.fragment.AiConversationFragment;
import com.lorvario.ai.markdown.MarkdownRenderer;

import listener.ChatActionListener;

/**
 * One row of an AI conversation: the question on the right and the model's answer, rendered as
 * markdown, on the left. While the answer is awaited only the question shows.
 */
public class AiChatView extends LinearLayout {
    private final TextView question;
    private final TextView answer;

    public AiChatView(Context context) {
        this(context, null);
    }

    public AiChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        question = new TextView(context);
        // Gravity.END puts the question text on the trailing side.
        question.setGravity(Gravity.END);
        addView(question, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        answer = new TextView(context);
        addView(answer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(AiConversationFragment fragment, AiChatMessageInfoBean message, ChatActionListener listener) {
        question.setText(message.question);
        // An empty answer hides the view instead of clearing it. A reused row may keep old answer
        // text, but that text is hidden.
        answer.setVisibility(TextUtils.isEmpty(message.answer) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(message.answer)) {
            MarkdownRenderer renderer = MarkdownRenderer.getInstance();
            // The answer is preprocessed first and then rendered by the basic Markwon instance
            // into this same TextView.
            renderer.getBasicMarkwon().setMarkdown(answer, renderer.preprocess(message.answer));
        }
    }
}
