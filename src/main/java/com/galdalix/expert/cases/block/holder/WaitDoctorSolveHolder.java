/*
 * Shows the status of a case that is waiting for an answer. When data.name is empty, the text
 * names the expert team; otherwise data.name is placed into the same sentence, which also gives
 * the 48-hour answer window and where to check later.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

/**
 * 等待医生解答
 *
 */

public class WaitDoctorSolveHolder extends BaseViewHolder<CaseDetail> {

    public WaitDoctorSolveHolder(Context context, ViewGroup viewGroup) {
        super(R.layout.case_wait_doctor_solve, viewGroup, context);
    }

    @Override
    public void bindData(final CaseDetail data) {
        TextView tv_status = (TextView) findView(R.id.tv_status);
        tv_status.setText(StringUtils.isEmpty(data.name) ?
                "已交由专家团队处理，预计48小时内解答。 " +
                        "后续可到”我的-问询“中查看":
                "已交由" + data.name + "处理预计48小时内解答。 " +
                "后续可到”我的-问询“中查看");
    }
}
