/*
 * Groups six lists of entries: doubt-and-answer, diagnosis, essential point, treatment, a second
 * treatment form, and operation factor, all serializable with Java serialization. Each entry type
 * wraps a payload with a code, an acceptance flag and an expert team name. Every type except
 * TREATMENTBean_V2 also carries its own nested contributor class. Callers read the lists through
 * getters or the public fields. Only DIAGNOSIS and TREATMENT_V2 can also be replaced through
 * setters.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class MedBrainElementBean implements Serializable {
    /**
     * Each list is null until it is assigned, not empty. The getters return the stored list
     * itself, so changes made through a getter's result show up in this object.
     */
    public List<DOUBTANDANSWERBean> DOUBT_AND_ANSWER;
    public List<DIAGNOSISBean> DIAGNOSIS;
    public List<ESSENTIALPOINTBean> ESSENTIAL_POINT;
    public List<TREATMENTBean> TREATMENT;
    public List<TREATMENTBean_V2> TREATMENT_V2;
    /**
     * Reuses DIAGNOSISBean instead of a type of its own, so operation-factor entries carry the
     * same fields, including diagnosisPayload and operationFactorPayload.
     */
    public List<DIAGNOSISBean> OPERATION_FACTOR;

    public List<DOUBTANDANSWERBean> getDOUBT_AND_ANSWER() {
        return DOUBT_AND_ANSWER;
    }

    public List<DIAGNOSISBean> getDIAGNOSIS() {
        return DIAGNOSIS;
    }

    public List<ESSENTIALPOINTBean> getESSENTIAL_POINT() {
        return ESSENTIAL_POINT;
    }

    public List<TREATMENTBean> getTREATMENT() {
        return TREATMENT;
    }

    public List<TREATMENTBean_V2> getTREATMENT_V2() {
        return TREATMENT_V2;
    }

    public List<DIAGNOSISBean> getOPERATION_FACTOR() {
        return OPERATION_FACTOR;
    }

    /**
     * Only DIAGNOSIS and TREATMENT_V2 have setters; the other four lists are assigned through
     * their public fields.
     */
    public void setDIAGNOSIS(List<DIAGNOSISBean> DIAGNOSIS) {
        this.DIAGNOSIS = DIAGNOSIS;
    }

    public void setTREATMENT_V2(List<TREATMENTBean_V2> TREATMENT_V2) {
        this.TREATMENT_V2 = TREATMENT_V2;
    }

    /**
     * Entry type shared by the DIAGNOSIS and OPERATION_FACTOR lists. It holds a diagnosis payload
     * and an operation-factor payload side by side, along with a contributor, a team name, an
     * acceptance flag and a code.
     */
    public static class DIAGNOSISBean implements Serializable {
        public DIAGNOSISBean.ContributorBean contributor;
        public DiagnosisPayloadBean diagnosisPayload;
        public String expertTeamName;
        /**
         * Has no getter; read it from the public field. It defaults to false when the value is
         * never set.
         */
        public boolean isAccept;
        public DIAGNOSISBean.OperationFactorPayloadBean operationFactorPayload;
        public String code;

        public DIAGNOSISBean.ContributorBean getContributor() {
            return contributor;
        }

        public DiagnosisPayloadBean getDiagnosisPayload() {
            return diagnosisPayload;
        }

        public String getExpertTeamName() {
            return expertTeamName;
        }

        public DIAGNOSISBean.OperationFactorPayloadBean getOperationFactorPayload() {
            return operationFactorPayload;
        }

        public String getCode() {
            return code;
        }

        /**
         * The only setter in this class; the other fields are assigned directly.
         */
        public void setDiagnosisPayload(DiagnosisPayloadBean diagnosisPayload) {
            this.diagnosisPayload = diagnosisPayload;
        }

        /**
         * Has the same three string fields as the contributor classes nested in
         * DOUBTANDANSWERBean, ESSENTIALPOINTBean and TREATMENTBean. Each is a separate class,
         * though, so an instance of one cannot be assigned to another entry type's contributor
         * field.
         */
        public static class ContributorBean implements Serializable {
            public String name;
            public String profileImage;
            public String tags;

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getTags() {
                return tags;
            }
        }

        /**
         * Has no getters, so callers read its public fields. operationAlias and diseaseNames are
         * null until assigned, not empty lists.
         */
        public static class OperationFactorPayloadBean implements Serializable {
            public String operationName;
            public List<String> operationAlias;
            public List<String> diseaseNames;
            public String factorId;
            public String revisionNumber;
        }
    }

    /**
     * Entry type for DOUBT_AND_ANSWER, built like the others from a payload, a code, an acceptance
     * flag, a contributor and a team name. Only isAccept lacks a getter.
     */
    public static class DOUBTANDANSWERBean implements Serializable {
        public DoubtAndAnswerPayloadBean doubtAndAnswerPayload;
        public String code;
        public boolean isAccept;
        public DOUBTANDANSWERBean.ContributorBean contributor;
        public String expertTeamName;

        public DoubtAndAnswerPayloadBean getDoubtAndAnswerPayload() {
            return doubtAndAnswerPayload;
        }

        public String getCode() {
            return code;
        }

        public DOUBTANDANSWERBean.ContributorBean getContributor() {
            return contributor;
        }

        public String getExpertTeamName() {
            return expertTeamName;
        }

        /**
         * A separate copy of the contributor shape; its instances cannot stand in for the
         * contributor types of the other entry classes.
         */
        public static class ContributorBean implements Serializable {
            public String name;
            public String profileImage;
            public String tags;

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getTags() {
                return tags;
            }
        }
    }

    /**
     * Entry type for ESSENTIAL_POINT. Its payload is an EssentialPointPayloadBean, whose single
     * field can be read but not set through a method.
     */
    public static class ESSENTIALPOINTBean implements Serializable {
        public ESSENTIALPOINTBean.ContributorBean contributor;
        public EssentialPointPayloadBean essentialPointPayload;
        public String expertTeamName;
        public boolean isAccept;
        public String code;

        public ESSENTIALPOINTBean.ContributorBean getContributor() {
            return contributor;
        }

        public EssentialPointPayloadBean getEssentialPointPayload() {
            return essentialPointPayload;
        }

        public String getExpertTeamName() {
            return expertTeamName;
        }

        public String getCode() {
            return code;
        }

        /**
         * A separate copy of the contributor shape; its instances cannot stand in for the
         * contributor types of the other entry classes.
         */
        public static class ContributorBean implements Serializable {
            public String name;
            public String profileImage;
            public String tags;

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getTags() {
                return tags;
            }
        }
    }

    /**
     * Entry type for TREATMENT, with the same contributor, team, acceptance and code fields as the
     * other entry types, around a TreatmentPayloadBean.
     */
    public static class TREATMENTBean implements Serializable {
        public TREATMENTBean.ContributorBean contributor;
        public TreatmentPayloadBean treatmentPayload;
        public String expertTeamName;
        public boolean isAccept;
        public String code;

        public TREATMENTBean.ContributorBean getContributor() {
            return contributor;
        }

        public TreatmentPayloadBean getTreatmentPayload() {
            return treatmentPayload;
        }

        public String getExpertTeamName() {
            return expertTeamName;
        }

        public String getCode() {
            return code;
        }

        /**
         * A separate copy of the contributor shape; its instances cannot stand in for the
         * contributor types of the other entry classes.
         */
        public static class ContributorBean implements Serializable {
            public String name;
            public String profileImage;
            public String tags;

            public String getName() {
                return name;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public String getTags() {
                return tags;
            }
        }
    }

    /**
     * Entry type for TREATMENT_V2. Unlike the other entry types it has no contributor, and it has
     * setters for the team name and the payload; its payload type is TreatmentPayloadBean_V2
     * rather than TreatmentPayloadBean.
     */
    public static class TREATMENTBean_V2 implements Serializable {
        public TreatmentPayloadBean_V2 treatmentPayload;
        public String expertTeamName;
        /**
         * Has no getter; read it from the public field. It is false until set.
         */
        public boolean isAccept;
        public String code;

        public TreatmentPayloadBean_V2 getTreatmentPayload() {
            return treatmentPayload;
        }

        public String getExpertTeamName() {
            return expertTeamName;
        }

        public String getCode() {
            return code;
        }

        public void setExpertTeamName(String expertTeamName) {
            this.expertTeamName = expertTeamName;
        }

        public void setTreatmentPayload(TreatmentPayloadBean_V2 treatmentPayload) {
            this.treatmentPayload = treatmentPayload;
        }
    }
}
