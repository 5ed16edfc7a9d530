/*
 * Shows a full-screen editor with a title, a text box, a close icon and an OK button, prefilled
 * with the given text and hint. A text watcher enables OK only while the trimmed text is non-empty
 * and picks the button's background, using a separate pair of drawables when the title equals the
 * fixed notes title. OK reports the text to the SalutationPopupWindowListener twice and leaves the
 * window open, so only the close icon dismisses it.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.utils.StringUtil;

public class PopShowAdvice extends PopupWindow implements OnClickListener {

	private Context                          context;
	SalutationPopupWindowListener            onClickListener;
	private EditText                         et_content;
	private ImageView                        img_delete;
	private Button                           btn_advice;
	private RelativeLayout                   rl_show;
	private LinearLayout                     advice_ll;
	private String                           str;
	private TextView                         advice_title;
	private View                             popview, view;
	private PopupWindow                      popwindow;
	private String                           title;
	private String                           hint;
	private String                           selectId;
	
	/**
	 * title must be non-null, because it is compared with equals here, on every text change and on
	 * every OK tap.
	 */
	public PopShowAdvice(Context context, SalutationPopupWindowListener onClickListener, String str, String title, String hint, String selectId) {
		super();
		this.context = context;
		this.onClickListener = onClickListener;
		this.str = str;
		this.title = title;
		this.hint = hint;
		this.selectId = selectId;
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_show_advice, null);
		img_delete = (ImageView) popview.findViewById(R.id.img_delete);
		advice_title = (TextView) popview.findViewById(R.id.advice_title);
		et_content = (EditText) popview.findViewById(R.id.et_advice_content);
		btn_advice = (Button) popview.findViewById(R.id.btn_ok);
		rl_show = (RelativeLayout) popview.findViewById(R.id.rl_show);
		advice_ll = (LinearLayout) popview.findViewById(R.id.advice_ll);

		// This prefill runs before the watcher is added, so it leaves the button's enabled state
		// alone, and that state comes from the layout until the first edit.
		if (!StringUtil.isEmpty(str)) {
			et_content.setText(str);
		}
		if (!StringUtil.isEmpty(hint)) {
			et_content.setHint(hint);
		}
		advice_title.setText(title);
		if (title.equals("病历笔记")) {
			btn_advice.setBackgroundResource(R.drawable.bl_bc);
		}
		img_delete.setOnClickListener(this);
		btn_advice.setOnClickListener(this);

		// 建议内容监听
		et_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Because of trimming, whitespace-only input such as three spaces counts as empty
				// and disables OK.
				if (!StringUtil.isEmpty(et_content.getText().toString().trim())) {
					// For the notes title, the generic drawable set here is overwritten straight
					// away by that title's own drawable.
					btn_advice.setBackgroundResource(R.drawable.tj1);
					btn_advice.setEnabled(true);
					if (title.equals("病历笔记")) {
						btn_advice.setBackgroundResource(R.drawable.bl_bc2);
					}
				} else {
					btn_advice.setBackgroundResource(R.drawable.tj);
					btn_advice.setEnabled(false);
					if (title.equals("病历笔记")) {
						btn_advice.setBackgroundResource(R.drawable.bl_bc);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// 设置弹出窗体的View
		this.setContentView(popview);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xB00000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Consuming every touch on the root means taps on empty space do nothing, and the window
		// does not close.
		popview.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Any exception from the listener calls is printed and swallowed, so the window stays as
		// it was.
		try {
			switch (v.getId()) {
			case R.id.img_delete:
				dismiss();
				break;
			case R.id.btn_ok:
				// Kind code 0 is sent for the notes title and 1 for every other title.
				if (title.equals("病历笔记")) {
					onClickListener.SalutationPopupWindowOnclick(et_content.getText().toString(), 0);
				} else {
					onClickListener.SalutationPopupWindowOnclick(et_content.getText().toString(), 1);
				}

				// Fires after the first callback on every OK tap, with fixed values of 1 and the
				// selectId given at construction.
				onClickListener.SalutationPopupWindowOnclick2(et_content.getText().toString(), 1, selectId, 1);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
