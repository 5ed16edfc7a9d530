/*
 * Opening screen: inflates its layout, binds annotated views, and on a button tap shows an alert
 * only when XFileUtils reports that a named PDF file exists. When the file is absent the tap does
 * nothing.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.XFileUtils;
import com.galdalix.frame.utils.download.DialogFileDownload;
import com.galdalix.frame.widget.message.XMessage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActMain extends XActivity {

	@ViewInject(R.id.button)
	Button button;
	@ViewInject(R.id.imageButton)
	ImageView imageView;
	String URLStr = "http://files.example/ibeacon/download/0f830b8e-366a-4834-b73b-14bf12881ce9";
	private DialogFileDownload dialogFileDownload;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_main);
		// Injection has to follow setContentView so the annotated ids resolve in the inflated
		// layout; otherwise button stays null and the listener line below throws.
		ViewUtils.inject(this);

		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (XFileUtils.isExistFile("银行的未来.pdf")){
					XMessage.alert(ActMain.this, "存在");
				}
			}
		});

	}

	@Override
	protected String getPageName() {
		return getId();
	}

}
