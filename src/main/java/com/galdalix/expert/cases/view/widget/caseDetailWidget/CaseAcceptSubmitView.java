/*
 * A form view with one text field and one submit control. Tapping submit trims the typed text and
 * hands it to the registered listener, and clearInput empties the field afterwards. The layout is
 * inflated into this view once in the constructor, and its children are looked up once into the
 * holder. The same widgets are therefore used for the view's whole lifetime.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galdalix.expert.cases.R;

public class CaseAcceptSubmitView extends FrameLayout {

    private ViewHolder2 holder;
    private ContentSubmitListener contentListener;

    public CaseAcceptSubmitView(Context context) {
        this(context, null);
    }

    public CaseAcceptSubmitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseAcceptSubmitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.case_accept_submit_view, this);
        holder = new ViewHolder2(root);

        holder.submit.setOnClickListener(this::onSubmitClick);
    }

    public void setOnContentSubmitListener(ContentSubmitListener listener) {
        this.contentListener = listener;
    }

    /**
     * Does nothing when no listener is set. Otherwise it passes the trimmed text, which may be an
     * empty string, because nothing here checks its length.
     */
    private void onSubmitClick(View v) {
        if (contentListener != null) {
            contentListener.onSubmit(holder.content.getText().toString().trim());
        }

    }

    public void clearInput() {
        holder.content.setText("");
    }

    static class ViewHolder2 {
        View line;

        TextView title;

        EditText content;

        TextView submit;

        public ViewHolder2(View rootView) {
            this.line = rootView.findViewById(R.id.view_line);
            this.title = rootView.findViewById(R.id.tv_accept_title);
            this.content = rootView.findViewById(R.id.et_accept_content);
            this.submit = rootView.findViewById(R.id.tv_submit);
        }
    }
}
