/*
 * Shows applicants (StuApplyJson.Data) with avatar, name, role label, hospital, section and job
 * title, and turns a row tap into a text-entry popup. The popup, PopShowAdvice, holds the tapped
 * row's id. Its submit button passes the typed text and that id to sendCaseDiag on the hosting
 * ActCaseTranslate. The View given to the adapter's constructor is the anchor every popup is shown
 * against.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActCaseTranslate;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.dialogs.imple.CanShow;

import java.util.List;

public class CaseTranslateAdapter extends BaseAdapter {
	Context context;
	private int mHidePosition = -1;
	private List<StuApplyJson.Data> list;
	PopShowAdvice advice;
	/**
	 * Anchor view for popups; show centres each popup on it.
	 */
	View view;

	private LayoutInflater mInflater;

	public CaseTranslateAdapter(Context context,
			List<StuApplyJson.Data> list,
			View view) {
		this.context = context;
		this.list = list;
		this.view = view;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null; a null list throws here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.case_translate_item, null);
			holder.stu_manager_img = (RoundImageView) convertView
					.findViewById(R.id.stu_manager_img);
			holder.stu_manager_name = (TextView) convertView
					.findViewById(R.id.stu_manager_name);
			holder.stu_manager_name_type = (TextView) convertView
					.findViewById(R.id.stu_manager_name_type);
			holder.stu_manager_hospiter = (TextView) convertView
					.findViewById(R.id.stu_manager_hospiter);
			holder.stu_manager_project = (TextView) convertView.
					findViewById(R.id.stu_manager_project);
			holder.stu_manager_adept = (TextView)convertView.
					findViewById(R.id.stu_manager_adept);
			holder.case_translate_id = (TextView)convertView.findViewById(R.id.case_translate_id);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// person is final so the click listener below can capture this row's data at bind time.
		final StuApplyJson.Data person = list.get(position);
		holder.stu_manager_img.setUrlObj(F.imgUrl + "download/"
				+ person.headImg);
		holder.stu_manager_name.setText(person.name);
		holder.stu_manager_name_type.setText(StringUtil.getDoctorType(person.role));
		holder.stu_manager_hospiter.setText(person.hospital);
		holder.stu_manager_project.setText(person.section);
		holder.stu_manager_adept.setText(person.jobTitle);
		if (position == mHidePosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		// Each tap builds a fresh PopShowAdvice for this row's person.id and stores it in advice,
		// so advice refers to the latest popup opened.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				advice = new PopShowAdvice(context, view, person.id);
				if (!advice.isShow()) {
					advice.show();
				}
			}
		});
		return convertView;
	}

	class Holder {
		RoundImageView stu_manager_img;
		TextView stu_manager_name,  stu_manager_name_type, stu_manager_hospiter,
		stu_manager_project, stu_manager_adept,case_translate_id;
	}

	/**
	 * Full-screen popup with a text field, a close image and a submit button; it shows and hides
	 * itself through the CanShow methods.
	 */
	class PopShowAdvice implements CanShow, View.OnClickListener {
		private Context context;
		private Button btn_advice;
		private EditText et_content;
		private RelativeLayout rl_show;
		private PopupWindow popwindow;
		private ImageView img_delete;
		private View popview;

		private String id;

		/**
		 * The v argument isn't read; the window is later shown against the adapter's view field.
		 */
		public PopShowAdvice(Context context, View v, String id) {
			this.context = context;
			this.id = id;
			popview = LayoutInflater.from(this.context).inflate(
					R.layout.pop_show_advice, null);
			et_content = (EditText) popview.findViewById(R.id.et_advice_content);
			img_delete = (ImageView) popview.findViewById(R.id.img_delete);
			btn_advice = (Button) popview.findViewById(R.id.btn_ok);
			rl_show = (RelativeLayout) popview.findViewById(R.id.rl_show);
			img_delete.setOnClickListener(this);
			btn_advice.setOnClickListener(this);
			// Submit is enabled only while the trimmed text is non-empty, e.g. "  " disables it
			// and " ok " enables it. Each change also swaps the button between the tj1 and tj
			// backgrounds.
			et_content.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (!StringUtil.isEmpty(et_content.getText().toString().trim())) {
						btn_advice.setBackgroundResource(R.drawable.tj1);
						btn_advice.setEnabled(true);
					}else {
						btn_advice.setBackgroundResource(R.drawable.tj);
						btn_advice.setEnabled(false);
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			popwindow.setBackgroundDrawable(new ColorDrawable(0x0b000000));
			popwindow.setOutsideTouchable(true);
			popwindow.setTouchable(true);
			// Focusable lets the EditText take keyboard input inside the popup window.
			popwindow.setFocusable(true);
			// Swallow clicks on the content area
			rl_show.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});

		}


		@Override
		public void onClick(View v) {
			// Submit doesn't hide the popup here; any exception from the click, including one from
			// sendCaseDiag, is printed and swallowed.
			try {
				switch (v.getId()) {
				case R.id.img_delete:
					hide();
					break;
				case R.id.btn_ok:
					// The untrimmed text is sent; with any other context the tap does nothing.
					if (context instanceof ActCaseTranslate) {
						((ActCaseTranslate) context).sendCaseDiag(et_content.getText().toString(), id);
					}
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void hide() {
			popwindow.dismiss();
		}

		@Override
		public boolean isShow() {
			// Reflects only this instance's window; each popup has its own PopupWindow.
			return popwindow.isShowing();
		}

		@Override
		public void setType(int type) {
		}

		@Override
		public void show() {
			// Centres the popup on the adapter's view with no offset.
			popwindow.showAtLocation(view, Gravity.CENTER, 0,
					0);
		}

	}

}
