/*
 * A tab-like item that shows an icon, a text and a number. It is built by inflating a layout into
 * this ConstraintLayout and is configured from the bulk_* XML attributes. Each attribute is
 * applied only when it is present, so the layout's defaults survive for any attribute left out.
 * Later, setText replaces only the number label.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.R;

public class BulkItemView extends ConstraintLayout {

    private ImageView            iconView;

    private ConstraintLayout     tabLayout;

    private TextView             textView;

    private TextView             numberView;

    public BulkItemView(Context context) {
        this(context, null);
    }

    public BulkItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulkItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * 处理属性
     */
    private void initAttrs(AttributeSet attrs) {
        // With this as the root, inflate returns this widget itself, so the setLayoutParams call
        // further down applies to the widget rather than to an inner child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_bulk_item, this);

        tabLayout = view.findViewById(R.id.tab);
        iconView = view.findViewById(R.id.iv_icon);
        numberView = view.findViewById(R.id.tv_number);
        textView = view.findViewById(R.id.tv_text);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BulkItemView);
            Drawable icon = typedArray.getDrawable(R.styleable.BulkItemView_bulk_icon);
            Drawable bg = typedArray.getDrawable(R.styleable.BulkItemView_bulk_bg);
            String   text = typedArray.getString(R.styleable.BulkItemView_bulk_text);
            String   number = typedArray.getString(R.styleable.BulkItemView_bulk_number);
            // Null checks keep the layout's own icon, background and texts whenever an attribute
            // is absent.
            if (icon != null) {
                iconView.setImageDrawable(icon);
            }
            if (bg != null) {
                tabLayout.setBackground(bg);
            }
            if (text != null) {
                textView.setText(text);
            }
            if (number != null) {
                numberView.setText(number);
            }

            typedArray.recycle();

            // The widget is given a full-width, wrap-content size, but only when it is created
            // with XML attributes.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);


        }

    }

    /**
     * This updates the number label, not tv_text. Both null and empty input clear it to an empty
     * string, because TextUtils.isEmpty already returns true for null.
     */
    public void setText(String s) {
        if (s == null) {
            numberView.setText("");
        } else if (TextUtils.isEmpty(s)) {
            numberView.setText("");
        } else {
            numberView.setText(s);
        }
    }

}
