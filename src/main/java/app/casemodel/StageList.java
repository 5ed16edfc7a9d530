/*
 * Holds a list of stages and checks whether each stage and each of its plans has its required
 * fields. isComplete walks stages, then plans, returning false at the first gap; isEmpty tests
 * only the list. A null or empty list counts as both empty and complete, so callers wanting
 * content must test isEmpty too.
 */
package app.casemodel;

import android.text.TextUtils;

import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.util.StringUtils;

import java.util.List;

public class StageList {

    public List<StagesV2Bean> stages;

    // 检查每个阶段及其方案是否填写完整
    public boolean isComplete() {
        if (stages != null && stages.size() > 0) {
            for (StagesV2Bean stage : stages) {

                // A stage fails on a null or zero period, an empty or UN_PROVIDED status, or no
                // plans; for example period 3 with status UN_PROVIDED returns false before any
                // plan is read.
                if (stage.period == null || stage.period == 0
                        || StringUtils.isEmpty(stage.status)
                        || "UN_PROVIDED".equals(stage.status)
                        || (stage.plans == null || stage.plans.size() <= 0)) {
                    return false;
                } else if (stage.plans != null && stage.plans.size() > 0) {
                    // Drug plans and other plans follow different rules; one failing plan ends the
                    // whole check with false.
                    for (PlansBean plan : stage.plans) {
                        if (plan.isDrug) {
                            // Case-insensitive match: COMPOSE_DRUG plans need both a name and a
                            // quantity.
                            if (plan.planType.equalsIgnoreCase("COMPOSE_DRUG")) {
                                if (StringUtils.isEmpty(plan.name)) {
                                    return false;
                                }
                                if (StringUtils.isEmpty(plan.quantity)) {
                                    return false;
                                }
                            } else {
                                // Any other drug plan needs a non-empty tcm plan list.
                                if (plan.getTcmPlans() == null || plan.getTcmPlans().size() == 0) {
                                    return false;
                                }
                                for (PlansBean.TcmPlansBean tcmPlan : plan.getTcmPlans()) {
                                    // Entries with a null name are skipped; a named entry with no
                                    // quantity fails.
                                    if (tcmPlan.getTcmName() != null && StringUtils.isEmpty(tcmPlan.getTcmQuantity())) {
                                        return false;
                                    }
                                }
                            }

                        } else {
                            // A HEALTH_INTERVENTION plan whose interveneType is OTHER must give
                            // interveneName; other combinations pass this test.
                            if (!StringUtils.isEmpty(plan.planType)
                                    && !StringUtils.isEmpty(plan.interveneType)
                                    && "HEALTH_INTERVENTION".equalsIgnoreCase(plan.planType)
                                    && ("OTHER".equalsIgnoreCase(plan.interveneType) && TextUtils.isEmpty(plan.interveneName))) {
                                return false;
                            }
                            // Likewise a plan of type OTHER with nonMedicinalType OTHER must give
                            // nonMedicinalName.
                            if (!StringUtils.isEmpty(plan.planType)
                                    && !StringUtils.isEmpty(plan.nonMedicinalType)
                                    && "OTHER".equalsIgnoreCase(plan.planType)
                                    && ("OTHER".equalsIgnoreCase(plan.nonMedicinalType) && TextUtils.isEmpty(plan.nonMedicinalName))) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public boolean isEmpty() {
        return stages == null || stages.size() == 0;
    }

}
