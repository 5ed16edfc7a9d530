/*
 * Maps integer service type codes to display names and tells which codes count as apply services.
 * The interface constants and Companion's constants hold the same values, 2 and 4. A single
 * Companion instance is exposed through the interface field.
 */
package com.common.base.model;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

public interface ServerType {
    int HEALTH_INDUSTRY = 2;
    int SECONDARY_TREATMENT = 4;
    @NonNull
    Companion Companion = new Companion();

    final class Companion {
        public static final int HEALTH_INDUSTRY = 2;
        public static final int SECONDARY_TREATMENT = 4;
        /**
         * Built once when the class loads and holds fourteen codes keyed by Integer, including 2
         * and 4, so get on a code not listed returns null.
         */
        @NonNull
        private static final HashMap<Integer, String> typeNames =
                MapsKt.hashMapOf(
                        TuplesKt.to(2, "健康咨询"),
                        TuplesKt.to(4, "二次问诊"),
                        TuplesKt.to(30, "新冠重症风险预测"),
                        TuplesKt.to(300, "新冠感染后长期症状评估"),
                        TuplesKt.to(110, "健康风险综合评估"),
                        TuplesKt.to(120, "代谢评估"),
                        TuplesKt.to(130, "生活方式评估"),
                        TuplesKt.to(140, "肿瘤预防评估"),
                        TuplesKt.to(150, "心血管评估"),
                        TuplesKt.to(160, "肿瘤筛查"),
                        TuplesKt.to(170, "防疫发热自测"),
                        TuplesKt.to(180, "性病风险自测"),
                        TuplesKt.to(260, "甲状腺眼病风险筛查"),
                        TuplesKt.to(250, "多癌联筛")
                );

        private Companion() {
        }

        /**
         * Returns the static map itself, not a copy.
         */
        @NonNull
        public final HashMap<Integer, String> getTypeNames() {
            return typeNames;
        }

        /**
         * True only for 4 or 2; a listed code such as 30 gives false.
         */
        public final boolean isApplyServer(int type) {
            return type == SECONDARY_TREATMENT || type == HEALTH_INDUSTRY;
        }
    }
}
