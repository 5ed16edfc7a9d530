/*
 * Registers the case-related route keys with Routers, one map call per key, when the static map()
 * runs. Every entry follows the same three steps: create a new ExtraTypes, set its transfer to
 * null, then call Routers.map to bind the key string to an activity class with a null method
 * invoker. Nothing is registered until map() is called. Keys are passed exactly as written, and
 * they mix slash paths with single words.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_case {
  public static final void map(){
    // Each registration builds its own ExtraTypes instance, and no instance is reused between
    // keys. Changing one entry's settings therefore touches only that key.
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // The third argument is the MethodInvoker slot. It is null here because the key targets an
    // activity class, the reverse of the wxLogin entry in the lorvaRio mapping.
    Routers.map("chooseDifferent/info", com.galdalix.expert.cases.view.ChooseDifferentInfoActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("case/checkSearch", com.galdalix.expert.cases.view.CaseCheckSearchActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("case/solveSuccess", com.galdalix.expert.cases.view.CaseSolveSuccessActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    // This key shares the case/inquire prefix with the tmc_clinical and wm_clinical keys in the
    // med_brain mapping. Each full string is registered as a separate key.
    Routers.map("case/inquire/tmc_nurse", com.galdalix.expert.cases.view.WriteCaseNurseActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("case/editCheckReport", com.galdalix.expert.cases.view.EditCheckReportActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    // This preview key extends case/inquire/wm_clinical, which the med_brain mapping binds to a
    // different activity, so the two strings must stay distinct.
    Routers.map("case/inquire/wm_clinical/preview", com.galdalix.expert.cases.view.PreviewCaseClinicalActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    // This key, like departmentList and Talk below, is a bare word without slashes and is passed
    // to Routers exactly as written, capital letters included.
    Routers.map("SearchDrugsName", com.galdalix.expert.cases.view.SearchDrugsNameActivity.class,null,extraTypes6);
    ExtraTypes extraTypes7=new ExtraTypes();
    extraTypes7.setTransfer(null);
    Routers.map("search/diseases", com.galdalix.expert.cases.view.DiseaseActivity.class,null,extraTypes7);
    ExtraTypes extraTypes8=new ExtraTypes();
    extraTypes8.setTransfer(null);
    Routers.map("departmentList", com.galdalix.expert.cases.view.DepartmentListAct.class,null,extraTypes8);
    ExtraTypes extraTypes9=new ExtraTypes();
    extraTypes9.setTransfer(null);
    Routers.map("case/infectSickDiseaseSearch", com.galdalix.expert.cases.view.CaseInfectSickDiseaseSearchActivity.class,null,extraTypes9);
    ExtraTypes extraTypes10=new ExtraTypes();
    extraTypes10.setTransfer(null);
    Routers.map("case/selectTag", com.galdalix.expert.cases.view.SelectTagActivity.class,null,extraTypes10);
    ExtraTypes extraTypes11=new ExtraTypes();
    extraTypes11.setTransfer(null);
    Routers.map("case/inquire/medicine", com.galdalix.expert.cases.view.WriteCaseMedicineActivity.class,null,extraTypes11);
    ExtraTypes extraTypes12=new ExtraTypes();
    extraTypes12.setTransfer(null);
    Routers.map("case/inquire/wm_technology", com.galdalix.expert.cases.view.WriteCaseTechnologyActivity.class,null,extraTypes12);
    ExtraTypes extraTypes13=new ExtraTypes();
    extraTypes13.setTransfer(null);
    Routers.map("case/otherDiseaseSearch", com.galdalix.expert.cases.view.CaseOtherDiseaseSearchActivity.class,null,extraTypes13);
    ExtraTypes extraTypes14=new ExtraTypes();
    extraTypes14.setTransfer(null);
    Routers.map("case/detail", com.galdalix.expert.cases.view.CaseDetailShowActivity.class,null,extraTypes14);
    ExtraTypes extraTypes15=new ExtraTypes();
    extraTypes15.setTransfer(null);
    Routers.map("case/createCase/addMedicinalV2", com.galdalix.expert.cases.view.AddMedicinalActivityV2.class,null,extraTypes15);
    ExtraTypes extraTypes16=new ExtraTypes();
    extraTypes16.setTransfer(null);
    Routers.map("Talk", com.galdalix.expert.cases.view.TalkAct.class,null,extraTypes16);
  }
}
