/*
 * Collects feedback text, rejects it if empty after trimming, and otherwise submits it through
 * loadData as a "submitSuggestion" call. The result arrives in disposeMessage, which clears the
 * box on code "200" or toasts the server message.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.IsApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/** 意见反馈*/
public class ActFeedBack extends BaseAvtivity{
	
	@ViewInject(R.id.feed_back_h)
	private XItemHeadLayout feed_back_h;
	@ViewInject(R.id.feed_back_btn)
	private Button feed_back_btn;
	@ViewInject(R.id.feed_back_txt)
	private EditText feed_back_txt;
	
	/**
	 * Kept in a field because dataLoad reads it directly rather than taking it as an argument.
	 */
	private String suggest;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.feed_back);
		ViewUtils.inject(this);
		init();
		feed_back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				suggest = feed_back_txt.getText().toString().trim();
				if (StringUtil.isEmpty(suggest)) {
					ToastShow.Toast(ActFeedBack.this, "意见反馈内容不能为空");
				}else{
					// The datas argument is ignored by dataLoad, so null is passed.
					dataLoad(null);
				}
			}
		});
	}
	
	private void init(){
		feed_back_h.setTitle("意见反馈");
		feed_back_h.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActFeedBack.this.finish();
			}
		});
	}
	@Override
	public void dataLoad(int[] datas) {
		loadData(new Updateone[] {new Updateone2json(
			"submitSuggestion",
			new String[][] {
					{"content",suggest}
		})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.build == null){
			return;
		}
		if (son.mgetmethod.equals("submitSuggestion")) {
			// Cast assumes the framework builds an IsApplyforJson for this method name.
			IsApplyforJson data = (IsApplyforJson) son.build;
			if (data.code.equals("200")) {
				feed_back_txt.setText("");
				ToastShow.Toast(ActFeedBack.this, "意见反馈成功");
			}else {
				ToastShow.Toast(ActFeedBack.this, data.message);
			}
		}
		
	}

}
