/*
 * Builds a full-screen upgrade prompt from an Update, showing its version after a fixed prefix
 * along with its note text. The close icon and the upgrade button both forward to the caller's
 * listener, which decides what each one does. isForce decides whether the prompt can be escaped.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.http.response.Update;

public class PopVersionInfo extends PopupWindow{
	private TextView version_content, version_code;
	private Button version_btn;
	private ImageView version_delete;
	private Context context;
	private Update update;
	private View popview;
	private int isForce;//必须操作
	boolean flag;
	public PopVersionInfo(Context context, OnClickListener itemsOnClick, Update update, int isForce) {
		super();
		this.context = context;
		this.update = update;
		this.isForce = isForce;
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_version, null);
		version_delete = (ImageView) popview.findViewById(R.id.version_delete);
		version_code = (TextView) popview.findViewById(R.id.version_code);
		version_content = (TextView) popview.findViewById(R.id.version_content);
		version_btn = (Button) popview.findViewById(R.id.version_btn);
		// isForce 1 hides the close icon and later makes the window non-focusable. Any other value
		// shows the icon and makes the window focusable.
		if(isForce == 1){
			version_delete.setVisibility(View.GONE);
			flag = false;
		}else {
			version_delete.setVisibility(View.VISIBLE);
			flag = true;
		}
		// update must be non-null here.
		version_code.setText("升级到新版本v "+update.getVersion());
		version_content.setText(update.getNote());
		version_delete.setOnClickListener(itemsOnClick);
		version_btn.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(popview);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(flag);
		// The alpha byte is 0, so this background is invisible.
		ColorDrawable dw = new ColorDrawable(0xB00000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// The root consumes every touch, so taps outside the two controls do nothing.
		popview.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
}
