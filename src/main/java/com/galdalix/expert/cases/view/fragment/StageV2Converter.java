/*
 * Converts a StageBean's stage list into a StageBeanV2, turning unit, status and option strings
 * into numeric codes. Each StagesV2Bean becomes one Stages entry, and each of its PlansBean
 * entries becomes one Plan whose fields depend on planType. Strings that match no branch leave the
 * target field unset.
 */
package com.galdalix.expert.cases.view.fragment;

import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StageBeanV2;
import com.common.base.model.cases.StagesV2Bean;
import com.example.utils.MedicineDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class StageV2Converter {

    /**
     * A null input returns null. Otherwise stageBean.stagesV2 and every stage's plans list must be
     * non-null, since both are iterated directly. Output order follows input order.
     */
    public static StageBeanV2 convertStages(StageBean stageBean) {
        if (stageBean == null) {
            return null;
        }

        StageBeanV2 stageBeanV2 = new StageBeanV2();
        stageBeanV2.stagesV2 = new ArrayList<>();

        for (StagesV2Bean stagesV2Bean : stageBean.stagesV2) {
            StageBeanV2.Stages stages = new StageBeanV2.Stages();
            // The stage name is always blanked; only the period, its unit and the effect carry
            // over.
            stages.treatmentStage = "";
            stages.treatmentStageTime = stagesV2Bean.period;
            // Units day, month and year map to 10, 20 and 30; for example, a period of 3 with unit
            // 月 gives time 3 and unit code 20.
            if ("天".equals(stagesV2Bean.periodUnit)) {
                stages.treatmentStageTimeUnit = 10;
            } else if ("月".equals(stagesV2Bean.periodUnit)) {
                stages.treatmentStageTimeUnit = 20;
            } else if ("年".equals(stagesV2Bean.periodUnit)) {
                stages.treatmentStageTimeUnit = 30;
            }

            // Effective, ineffective, unknown and unfinished map to 10, 20, 30 and 40; any other
            // status leaves effect unset.
            if ("FINISHED_EFFECTIVE".equals(stagesV2Bean.status)) {
                stages.effect = 10;
            } else if ("FINISHED_INEFFECTIVE".equals(stagesV2Bean.status)) {
                stages.effect = 20;
            } else if ("FINISHED_UNKNOWN".equals(stagesV2Bean.status)) {
                stages.effect = 30;
            } else if ("UNFINISHED".equals(stagesV2Bean.status)) {
                stages.effect = 40;
            }

            List<StageBeanV2.Plan> plans = new ArrayList<>();
            for (PlansBean plansBean : stagesV2Bean.plans) {
                StageBeanV2.Plan plan = new StageBeanV2.Plan();
                if ("COMPOSE_DRUG".equals(plansBean.planType)) {
                    plan.treatMethod = 10;
                    plan.medicinalCode = "" + plansBean.drugId;
                    plan.name = plansBean.name;
                    // The raw type is matched after toUsageDisplay converts it, recomputed for
                    // each comparison: oral gives 10, injection 20, external 30.
                    if ("口服".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.type))){
                        plan.medicinalUsage = 10;
                    }else if ("注射".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.type))){
                        plan.medicinalUsage = 20;
                    }else if ("外用".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.type))){
                        plan.medicinalUsage = 30;
                    }
                    // Double.valueOf parses the quantity string, so a non-numeric value throws
                    // NumberFormatException and null throws NullPointerException, aborting the
                    // whole conversion.
                    plan.quantity = Double.valueOf(plansBean.quantity);
                    // Mass units g, mg, μg and ng give 10 to 13; L and ml give 20 and 21; IU and U
                    // give 30 and 31.
                    if ("g".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 10;
                    }else if ("mg".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 11;
                    }else if ("\u03bcg".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 12;
                    }else if ("ng".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 13;
                    }else if ("L".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 20;
                    }else if ("ml".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 21;
                    }else if ("IU".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 30;
                    }else if ("U".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.quantityUnit))){
                        plan.quantityUnit = 31;
                    }
                    plan.detail = plansBean.detail;
                } else if ("TRADITIONAL_CHAINESE_MEDICINE".equals(plansBean.planType)) {
                    plan.treatMethod = 20;
                    plan.tcmCode = ""+plansBean.drugId;
                    // tcmCode receives drugId and tcmName receives the plan name.
                    plan.tcmName = plansBean.name;
                    plan.tcmPlans = plansBean.getTcmPlans();
                    plan.name = plansBean.name;
                    // Only internal use (10) and external use (30) are recognized; nothing here
                    // maps to 20.
                    if ("内服".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.type))){
                        plan.tcmUsage = 10;
                    }else if ("外用".equals(MedicineDisplayUtil.toUsageDisplay(plansBean.type))){
                        plan.tcmUsage = 30;
                    }
                    // Matched on the raw quantity without toUsageDisplay: one to three doses a day
                    // give 10 to 12, and one dose every two to seven days gives 20 to 25, so 三日一副
                    // gives 21.
                    String tcmQuantity = plansBean.quantity;
                    if ("一日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 10;
                    }else if ("一日两副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 11;
                    }else if ("一日三副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 12;
                    }else if ("两日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 20;
                    }else if ("三日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 21;
                    }else if ("四日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 22;
                    }else if ("五日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 23;
                    }else if ("六日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 24;
                    }else if ("七日一副".equals(tcmQuantity)) {
                        plan.tcmQuantity = 25;
                    }
                    plan.detail = plansBean.detail;
                } else if ("HEALTH_INTERVENTION".equals(plansBean.planType)) {
                    plan.treatMethod = 30;
                    plan.detail = plansBean.detail;

                    // A String switch throws NullPointerException on a null type; values other
                    // than DIET, EXERCISE and OTHER leave interveneType unset.
                    switch (plansBean.type){
                        case "DIET":
                            plan.interveneType = 10;
                            break;
                        case "EXERCISE":
                            plan.interveneType = 20;
                            break;
                        case "OTHER":
                            plan.interveneType = 30;
                            break;
                    }

                }else if ("OTHER".equals(plansBean.planType)){
                    plan.treatMethod = 40;
                    plan.detail = plansBean.detail;
                    // Acupuncture, moxibustion, manipulation, surgery and other map to 10 through
                    // 50; the same null rule as the switch above applies.
                    switch (plansBean.nonMedicinalType){
                        case "ACUPUNCTURE":
                            plan.methodType = 10;
                            break;
                        case "MOXIBUSTION":
                            plan.methodType = 20;
                            break;
                        case "MANIPULATION":
                            plan.methodType = 30;
                            break;
                        case "SURGERY":
                            plan.methodType = 40;
                            break;
                        case "OTHER":
                            plan.methodType = 50;
                            break;
                    }
                }

                // A plan whose planType matches no branch is still added, with only default field
                // values.
                plans.add(plan);
            }

            stages.plans = plans;

            stageBeanV2.stagesV2.add(stages);
        }

        return stageBeanV2;
    }

}
