/*
 * Shows the passed text in an editor. Confirm returns the edited text and retake returns a fixed
 * marker, both with RESULT_OK under the same key.
 */
package com.galdalix.expert.others.tools.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BasePresenter;
import com.galdalix.expert.others.R;

/**
 * Edits the recognised text passed under "KEY_CONTENT" and returns it under the same key; retake
 * returns "RETAKE_PHOTO" instead.
 */
@Route("OCRResultEdit")
public class OCRResultEditActivity extends BaseActivity<BasePresenter> {
    private static final String KEY_CONTENT = "KEY_CONTENT";

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.tools_ocr_result_title));
        EditText contentView = findViewById(R.id.et_content);
        contentView.setText(getIntent().getStringExtra(KEY_CONTENT));
        // Confirm returns the text as edited, which may be empty.
        headLayout.setRightText(getString(R.string.common_confirm), v -> finishWith(contentView.getText().toString()));
        // Uses the same key and result code as confirm, so callers tell the two apart only by
        // comparing against "RETAKE_PHOTO". Text edited to exactly that word reads as a retake.
        findViewById(R.id.tv_retake).setOnClickListener(v -> finishWith("RETAKE_PHOTO"));
    }

    /**
     * Leaving by back skips this method, so the caller gets RESULT_CANCELED and no text.
     */
    private void finishWith(String content) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT, content));
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_activity_ocr_result_edit;
    }
}
