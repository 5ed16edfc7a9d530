/*
 * An integer counter made of a text field between minus and plus buttons, capped by the smaller of
 * a purchase maximum and a stock level, both unlimited by default. Clicks and typed text both pass
 * through the field's TextWatcher, which strips leading zeros, forces empty or non-positive values
 * to 0 and clamps values above the cap, reporting which limit was hit to NumberLimitListener.
 * Because setText fires the watcher again at once, each correction re-enters onTextChanged until
 * the text no longer changes.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.cases.R;

/**
 * 数字增减控件
 */
public class NumberButton extends LinearLayout implements View.OnClickListener, TextWatcher {
    private EditText countEdit;

    private NumberLimitListener limitListener;
    private NumberTextChangeListener textChangeListener;

    private final String initialText = "0";//初始值
    /**
     * The effective cap is min(buyMax, inventory); whichever is smaller decides which limit
     * callback fires.
     */
    private int inventory = Integer.MAX_VALUE;//库存
    private int buyMax = Integer.MAX_VALUE;//最大购买份数

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.case_number_button, this);
        TextView add = (TextView) findViewById(R.id.button_add);
        add.setOnClickListener(this);
        TextView sub = (TextView) findViewById(R.id.button_sub);
        sub.setOnClickListener(this);
        countEdit = (EditText) findViewById(R.id.text_count);
        countEdit.addTextChangedListener(this);
        countEdit.setOnClickListener(this);

        // Dimension attributes default to -1, which keeps the layout's own sizes, and the text
        // color defaults to black.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberButton);
        boolean canEdit = typedArray.getBoolean(R.styleable.NumberButton_editable, true);
        int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.NumberButton_buttonWidth, -1);
        int textWidth = typedArray.getDimensionPixelSize(R.styleable.NumberButton_textWidth, -1);
        int textSize = typedArray.getDimensionPixelSize(R.styleable.NumberButton_textSize, -1);
        int textColor = typedArray.getColor(R.styleable.NumberButton_textColor, Color.BLACK);
        typedArray.recycle();

        setEditable(canEdit);
        countEdit.setTextColor(textColor);
        sub.setTextColor(textColor);
        add.setTextColor(textColor);
        if (textSize > 0) {
            countEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (buttonWidth > 0) {
            LayoutParams params = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
            sub.setLayoutParams(params);
            add.setLayoutParams(params);
        }
        if (textWidth > 0) {
            LayoutParams params = new LayoutParams(textWidth, LayoutParams.MATCH_PARENT);
            countEdit.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        int number;
        int id = v.getId();
        number = getNumber();
        if (id == R.id.button_sub) {// 点击"-"按钮
            // Never goes below 0.
            if (number >= 1) {
                countEdit.setText((number - 1) + "");
            }
            countEdit.setSelection(countEdit.getText().toString().length());
        } else if (id == R.id.button_add) {// 点击"+"按钮
            // At the cap the count stays the same. For example, with buyMax 5, inventory 3 and
            // count 3, onInventoryExceeded(3) is reported; when both limits are equal, the buy-max
            // callback fires.
            if (number < Math.min(buyMax, inventory)) {
                countEdit.setText((number + 1) + "");
            } else if (inventory < buyMax) {
                notifyInventoryExceeded();
            } else {
                notifyBuyMaxExceeded();
            }
            countEdit.setSelection(countEdit.getText().toString().length());
        } else if (id == R.id.text_count) {
            countEdit.setSelection(countEdit.getText().toString().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The listener gets the parsed value before any correction, so it can see a passing value:
     * typing 9 with a cap of 3 reports 9, then reports 3 when the clamp re-enters here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textChangeListener != null) {
            textChangeListener.onCountChanged(getNumber());
        }
        if ("0".equals(s.toString())) {
            countEdit.setSelection(countEdit.getText().toString().length());
            return;
        }
        // Strips one leading zero per pass; setText re-enters this method, so "007" becomes "07"
        // and then "7".
        if (s.toString().startsWith("0")) {
            String text = s.toString().substring(1);
            countEdit.setText(text);
        }
        checkMaxValue();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    // 检查当前数量是否已超过购买最大值和库存
    private void checkMaxValue() {
        // Empty or unparseable text reads as 0, and any value at or below 0 is rewritten as "0".
        int val = getNumber();
        if (val <= 0) {
            countEdit.setText("0");
            return;
        }
        int limit = Math.min(buyMax, inventory);
        if (val > limit) {// 判断购买件数是否已经到最大值
            countEdit.setText(limit + "");
            if (inventory < buyMax) {
                notifyInventoryExceeded();
            } else {
                notifyBuyMaxExceeded();
            }
        }
        countEdit.setSelection(countEdit.getText().toString().length());
    }

    private void notifyBuyMaxExceeded() {
        if (limitListener != null) {
            limitListener.onBuyMaxReached(buyMax);
        }
    }

    private void notifyInventoryExceeded() {
        if (limitListener != null) {
            limitListener.onInventoryExceeded(inventory);
        }
    }


    /**
     * When not editable, the field loses focus and key input, so only the buttons change it;
     * otherwise DigitsKeyListener lets through digits only.
     */
    private void setEditable(boolean editable) {
        if (editable) {
            countEdit.setFocusable(true);
            countEdit.setKeyListener(new DigitsKeyListener());
        } else {
            countEdit.setFocusable(false);
            countEdit.setKeyListener(null);
        }
    }


    public NumberButton setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    /**
     * Clamps to the current cap, so setBuyMax and setInventory must be called first to take effect
     * here. A negative count ends as "0": the second setText writes, e.g., "-2", and checkMaxValue
     * then replaces it.
     */
    public NumberButton setNumber(int count) {
        if (count < 0) {
            countEdit.setText("0");
        }
        countEdit.setText(Math.min(Math.min(buyMax, inventory), count) + "");
        return this;
    }

    public NumberButton setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberButton setLimitListener(NumberLimitListener listener) {
        limitListener = listener;
        return this;
    }

    public int getBuyMax() {
        return buyMax;
    }

    public int getInventory() {
        return inventory;
    }

    /**
     * Returns 0 for text that does not parse, such as empty text or "99999999999", which is beyond
     * int range. As a side effect it resets the field to "0", which fires the watcher again.
     */
    public int getNumber() {
        int val = 0;
        try {
            String text = countEdit.getText().toString();
            val = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            countEdit.setText("0");
        }

        return val;
    }

    public NumberTextChangeListener getTextChange() {
        return textChangeListener;
    }

    public void setTextChange(NumberTextChangeListener textChange) {
        this.textChangeListener = textChange;
    }

    /**
     * Called on every text change with the parsed count.
     */
    public interface NumberTextChangeListener {
        void onCountChanged(int position);
    }

    public interface NumberLimitListener {
        void onInventoryExceeded(int inventory);

        void onBuyMaxReached(int buyMax);
    }
}
