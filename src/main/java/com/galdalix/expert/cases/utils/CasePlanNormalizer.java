/*
 * Rewrites every plan of a StageBean in place and returns the same object. A non-drug plan's name
 * and detail move into its nonMedicinal fields. An empty quantityUnit becomes "mg"; otherwise the
 * text of the follow_up_every_time string resource is removed from it. An empty type becomes
 * "ORAL".
 */
package com.galdalix.expert.cases.utils;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;

public class CasePlanNormalizer {
    public static StageBean normalize(StageBean bean) {
        if (bean == null) return bean;

        // stagesV2 and each stage's plans must be non-null. Null stages are skipped, but null
        // plans are not.
        for (StagesV2Bean stagesV2Bean : bean.stagesV2) {
            if (stagesV2Bean == null) continue;
            for (PlansBean plansBean : stagesV2Bean.plans) {
                if (!plansBean.isDrug) {
                    plansBean.nonMedicinalName = plansBean.name;
                    plansBean.nonMedicinalDetail = plansBean.detail;
                    // Name and detail end up null. A second run on the same bean would therefore
                    // copy nulls into the nonMedicinal fields.
                    plansBean.name = null;
                    plansBean.detail = null;
                }
                if (StringUtils.isEmpty(plansBean.quantityUnit)) {
                    plansBean.quantityUnit = "mg";
                } else {
                    String quantityUnit = plansBean.quantityUnit;
                    String followEveryTime = AppConfigStore.getInstance().getContext().getString(R.string.follow_up_every_time);
                    // replace removes every occurrence of the resource text. If the unit is that
                    // text plus "mg", only "mg" remains.
                    plansBean.quantityUnit = quantityUnit.replace(followEveryTime, "");
                }
                if (StringUtils.isEmpty(plansBean.type)) {
                    plansBean.type = "ORAL";
                }
            }
        }

        return bean;
    }
}
