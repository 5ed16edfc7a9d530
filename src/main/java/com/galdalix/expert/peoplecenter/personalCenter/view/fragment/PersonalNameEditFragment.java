/*
 * Edits either the real name or the nickname, as chosen by the changeType argument. onCreate
 * copies the argument into changeType, which initView uses to pick the title and label and prefill
 * the field from the stored account. onClick uses it to choose the submit path. Input is capped by
 * a filter that counts each CJK ideograph as two units within a budget of 50. The view model's
 * backgroundUrl and signatureUrl LiveData carry the saved value back, which is returned under
 * NAME_KEY with RESULT_OK before the page finishes.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterNameEditFragmentBinding;
import com.galdalix.expert.peoplecenter.personalCenter.viewmodel.PersonalInfoViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalNameEditFragment extends BaseBindingFragment<PeopleCenterNameEditFragmentBinding, PersonalInfoViewModel> implements View.OnClickListener {

    /**
     * Read by PersonalBasicInfoFragment.onActivityResult under the same literal.
     */
    private static String EXTRA_NAME_KEY = "NAME_KEY";
    /**
     * Static, so all instances share one value; onCreate sets it before initView and onClick read
     * it.
     */
    private static String changeType;

    public static PersonalNameEditFragment newInstance(String type) {
        PersonalNameEditFragment nameEditFragment = new PersonalNameEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("changeType", type);
        nameEditFragment.setArguments(bundle);
        return nameEditFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.people_center_name_edit_fragment;
    }

    @Override
    protected void initView() {
        String title = getString(R.string.edit_name);
        // Any value other than "nickname" keeps the name title; only "name" prefills from
        // accountInfo.name and only "nickname" from accountName.
        if ("nickname".equalsIgnoreCase(changeType)) {
            title = getString(R.string.setting_nickname);
            binding.tvName.setText(R.string.your_nickname);
        }
        setTitle(title);
        binding.tvSubmit.setOnClickListener(this);
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            if ("name".equalsIgnoreCase(changeType)) {
                String accountName = accountInfo.name;
                if (accountName != null) {
                    binding.etName.setText(accountName);
                }
            }
            if ("nickname".equalsIgnoreCase(changeType)) {
                if (!TextUtils.isEmpty(accountInfo.accountName)) {
                    binding.etName.setText(accountInfo.accountName);
                }
            }
        }
        setNameLengthFilter(binding.etName, 50);
    }


    public void setNameLengthFilter(EditText editText, final int MAX_BYTE) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept is the existing text with the replaced range removed, and added is the
                // incoming text. Each is weighed as its length plus its CJK count, so an ideograph
                // costs 2 and any other char costs 1. For example, kept "ab张" weighs 3+1=4 and
                // adding "李" weighs 2, giving 6, which is accepted. Going over the limit returns
                // "" and rejects the whole insertion rather than trimming it.
                String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
                String added = source.subSequence(start, end).toString();
                if ((kept.length() + countChinese(PersonalNameEditFragment.this, kept)) + (added.length() + countChinese(PersonalNameEditFragment.this, added)) > MAX_BYTE) {
                    return "";
                }
                return source;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    static int countChinese(PersonalNameEditFragment myActivity, String str) {
        return myActivity.countChineseChars(str);
    }

    private int countChineseChars(String str) {
        int count = 0;
        // The range covers the basic CJK ideograph block. The pattern has no groups, so
        // groupCount() is 0 and the inner loop adds exactly one per match.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }


    @Override
    protected void initObserver() {
        // Both observers end the page with the returned value, whichever update completes.
        viewModel.backgroundUrl.observe(getViewLifecycleOwner(), this::setResultAndFinish);

        viewModel.signatureUrl.observe(getViewLifecycleOwner(), this::setResultAndFinish);

    }

    @Override
    public void onClick(View v) {
        // Every type other than "nickname", including a null changeType, goes through submitName.
        if (R.id.tv_submit == v.getId()) {
            String name = binding.etName.getText().toString();
            if ("nickname".equalsIgnoreCase(changeType)) {
                submitNickname(name);
            } else {
                submitName(name);
            }
        }
    }

    private void submitName(String name) {
        // Only a null or empty name is rejected with a toast; whitespace-only input is passed on.
        if (name == null || name.equalsIgnoreCase("")) {
            ToastUtils.showError(getString(R.string.common_input_name));
            return;
        }
        viewModel.updateBackground(name);
    }

    private void submitNickname(String nickname) {
        // 昵称允许为空
        if (nickname == null || nickname.equalsIgnoreCase("")) {
            nickname = "";
        }
        viewModel.updateSignature(nickname);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, changeType is not reassigned here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            changeType = bundle.getString("changeType");
        }
    }

    public void setResultAndFinish(String result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_NAME_KEY, result);
        // The caller reads this in its onActivityResult under NAME_KEY; finish() then closes the
        // page.
        requireActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
