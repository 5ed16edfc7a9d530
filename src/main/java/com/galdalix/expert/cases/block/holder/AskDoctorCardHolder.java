/*
 * Binds the case creator to a doctor card. The creator id is looked up in the case's doctors map,
 * and the matching account fills the name, round avatar, tag line and hospital views. When there
 * is no creator id, no map or no match, nothing is touched, so the views keep what the layout or
 * an earlier bind left. The doctor area takes a click only for an ANSWER_ACCEPTED case while
 * AppConfig allows doctor actions.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.AppConfig;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class AskDoctorCardHolder extends BaseViewHolder<CaseDetail> {

    public AskDoctorCardHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_ask_doctor_infor, parent, context);
    }

    @Override
    public void bindData(CaseDetail t) {

        if (!TextUtils.isEmpty(t.getCreatedBy()) && t.getDoctorsMap() != null) {
            AccountInfo accountInfo = t.getDoctorsMap().get(t.getCreatedBy());
            if (accountInfo != null) {
                TextView textView = (TextView) findView(R.id.tv_solve_expert_name);
                // Caps the name width at two ninths of the screen width; integer math gives 240 px
                // on a 1080 px wide screen.
                textView.setMaxWidth(ScreenUtil.getScreenWidth(context) * 2 / 9);
                setText(R.id.tv_solve_expert_name, accountInfo.name);
                ImageLoader.loadCircleAvatarByGender(context, accountInfo.profilePhoto, (ImageView) findView(R.id.iv_solve_expert_header), UserInfoUtils.getGenderNameOf(accountInfo));
                if (accountInfo.doctorInfoResVo != null && !TextUtils.isEmpty(accountInfo.doctorInfoResVo.tags)) {
                    setViewVisibility(R.id.tv_level, View.VISIBLE);
                    TextViewUtils.showTags(context, ((TextView) findView(R.id.tv_level)), accountInfo.doctorInfoResVo.tags);
                } else {
                    setViewVisibility(R.id.tv_level, View.GONE);
                }


                // The hospital row is hidden both when doctorInfoResVo is missing and when its
                // hospital name is empty; the next line still sets the text, to an empty string in
                // the first case.
                setViewVisibility(R.id.tv_solve_expert_hospital, accountInfo.doctorInfoResVo != null && !TextUtils.isEmpty(accountInfo.doctorInfoResVo.hospitalName) ? View.VISIBLE : View.GONE);
                setText(R.id.tv_solve_expert_hospital, accountInfo.doctorInfoResVo != null ? accountInfo.doctorInfoResVo.hospitalName : "");

                if ("ANSWER_ACCEPTED".equalsIgnoreCase(t.getStatus()) && AppConfig.getInstance().doctorActionEnabled) {
                    // The other branch clears the listener because holders are reused; without it
                    // a card bound earlier for an accepted case would keep its click.
                    findView(R.id.doctor_ll).setOnClickListener(v -> copyAccountCode(accountInfo, v));
                } else {
                    findView(R.id.doctor_ll).setOnClickListener(null);
                }

            }
        }


    }

    /**
     * Passes the account's accountCode to DeepLinkUtil.openWebUrl with the holder's context.
     */
    private void copyAccountCode(AccountInfo mAccountInfo, View v) {
        DeepLinkUtil.openWebUrl(context, mAccountInfo.accountCode);
    }
}
