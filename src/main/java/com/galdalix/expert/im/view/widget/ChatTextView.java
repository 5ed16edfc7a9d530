/*
 * Shows one chat message as text in a bubble whose background and color depend on whether the
 * local user sent it. bindText styles the message from HTML or by parsing emoticons, then
 * linkifyUrls swaps each http or https URLSpan for a UrlClickableSpan that opens the address
 * through LoginNavigator. The touch listener, the long-click listener and the span share the
 * longPressed flag: a press clears it, a long press sets it, and a link tap made while it is set
 * is ignored and clears it.
 */
package com.galdalix.expert.im.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.LoginNavigator;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.emoticon.util.EmoticonParser;
import com.galdalix.expert.im.R;

public class ChatTextView extends FrameLayout {
    private TextViewHolder holder;

    // Set by a long press so that the click which follows it does not open the link
    private boolean longPressed;

    public ChatTextView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Does nothing when text is null or empty, so the bubble keeps the text and colors of the
     * previous bind. Text must be set before linkifyUrls runs, because that method rewrites what
     * the TextView currently holds.
     */
    public void bindText(String text, boolean isHtml, boolean isSelf) {
        if (holder == null || TextUtils.isEmpty(text)) {
            return;
        }

        if (isHtml) {
            TextViewUtils.setRichText(holder.textView, HtmlUtils.toSpanned(text));
        } else {
            TextViewUtils.setRichText(holder.textView, EmoticonParser.parse(text, getContext()));
        }

        linkifyUrls(holder.textView);

        // The local user's messages get the main-colored bubble with white text, and everyone
        // else's get a white bubble with first-class font color.
        if (isSelf) {
            holder.textView.setBackgroundResource(R.drawable.common_bg_4dp_radius_main);
            holder.textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.textView.setBackgroundResource(R.drawable.common_bg_4dp_radius_white);
            holder.textView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
        }
    }

    public ChatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_text, this);
        holder = new TextViewHolder(view);
        // Returning false leaves the event to the TextView, so the movement method and long-press
        // detection still see it. Only ACTION_DOWN is checked, so each gesture starts with a
        // cleared flag.
        holder.textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    longPressed = false;
                }
                return false;
            }
        });
        // Returning false does not consume the long press, so the release can still reach a link
        // as a tap, and the flag is what stops it.
        holder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longPressed = true;
                return false;
            }
        });
    }

    class TextViewHolder {
        TextView textView;

        TextViewHolder(View itemView) {
            this.textView = itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * 文本 加链接
     */
    public void linkifyUrls(TextView tv) {
        // Set even when the text turns out not to be Spannable or has no links; it is what sends
        // taps to the spans' onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tv.getText();
        if (!(text instanceof Spannable)) {
            return;
        }
        // 这里获取整个文本的长度，即表情和url转换后的实际长度
        int length = text.length();
        Spannable spannable = (Spannable) tv.getText();
        URLSpan[] spans = spannable.getSpans(0, length, URLSpan.class);
        if (spans.length == 0)
            return;
        // The copy starts with the original URLSpans; http ones are replaced below. Positions read from the original text stay valid
        // because the characters are identical.
        SpannableStringBuilder styles = new SpannableStringBuilder(text);

        for (URLSpan url : spans) {
            String _url = url.getURL();
            // 以http://开头
            if (_url.indexOf("http://") != 0 && _url.indexOf("https://") != 0) {
                continue;
            }
            // 然后定义ClickableSpan
            UrlClickableSpan myURLSpan = new UrlClickableSpan(getContext(), _url);
            styles.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Removing the URLSpan from the copy leaves UrlClickableSpan as the only clickable
            // span on that range, so every tap there passes the long-press check.
            styles.removeSpan(url);
        }

        tv.setText(styles);

    }

    class UrlClickableSpan extends ClickableSpan {

        private String url;
        private Context context;

        public UrlClickableSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            LogUtils.debug("ChatTextView:  onClick");

            // A tap that ends a long press arrives with the flag set. Clearing it lets the next
            // ordinary tap open the URL.
            if (longPressed) {
                longPressed = false;
            } else {
                LoginNavigator.openUrl(context, url);
            }
        }

    }
}
