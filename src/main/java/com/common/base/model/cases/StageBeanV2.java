/*
 * Serializable list of treatment stages, each holding timing, effect and a list of plans, matching
 * the JSON sample in the Stages comment. UploadCaseModel.stage carries the same Stages type.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class StageBeanV2 implements Serializable {

    public List<Stages> stagesV2;

    public static class Stages implements Serializable {

        /**
         * treatmentStage : 1
         * treatmentStageTime : 2.0
         * treatmentStageTimeUnit : 10
         * effect : 10
         * plans : [{"name":"治疗方法","treatMethod":10,"detail":"1231231","interveneType":4,"methodType":8,"tcmCode":"","tcmName":"","quantity":2,"quantityUnit":30,"tcmQuantity":1,"tcmUsage":2,"tcmPlans":[{"medicinalId":"test0","medicinalCode":"XYMJ410264","usage":6,"docIds":"test0","prescriptions":"","prescriptionids":"","prescriptionsDetail":""}],"medicinalCode":"XYMJ410234"}]
         */

        public String treatmentStage;
        /**
         * Boxed fields, so absent values read null rather than 0.
         */
        public Double treatmentStageTime;
        public Integer treatmentStageTimeUnit;
        public Integer effect;
        public List<Plan> plans;
    }

    public static class Plan implements Serializable {

        public Integer treatMethod;
        public String medicinalCode;
        /**
         * The only primitive number in Plan, so it reads 0 when unset and cannot signal absence.
         * quantity is a Double, so values such as 2.0 fit.
         */
        public int medicinalUsage;
        public String detail;
        public Integer interveneType;
        public Integer methodType;
        public String tcmCode;
        public String tcmName;
        public Double quantity;
        public Integer quantityUnit;
        public Integer tcmQuantity;
        public Integer tcmUsage;
        public List<PlansBean.TcmPlansBean> tcmPlans;
        public String name;
    }
}
