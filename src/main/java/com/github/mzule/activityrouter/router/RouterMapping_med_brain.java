/*
 * Registers the med-brain route keys with Routers when map() runs. Each key is bound to an
 * activity class with a null method invoker and a fresh ExtraTypes whose transfer is null. The
 * last three keys share the case/inquire prefix used by several keys in the case mapping, but each
 * full string is registered on its own.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_med_brain {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("medBrain", com.lorvario.medbrain.view.activity.MedBrainActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("difficult/inquiry", com.lorvario.medbrain.view.activity.DifficultInquiryActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("people/service", com.lorvario.medbrain.view.activity.ManagerResidentActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    // This class and the two below sit in sub-packages of the fragment package, yet they are
    // passed in the activity-class slot like the rest.
    Routers.map("internetHospital/apply", com.lorvario.medbrain.view.fragment.internethospital.join.JoinInternetHospitalActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("internetHospital/homepage", com.lorvario.medbrain.view.fragment.internethospital.patientservice.PatientServiceActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    Routers.map("network/hospital", com.lorvario.medbrain.view.fragment.internethospital.serverlist.ServerRecordListActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    Routers.map("case/inquire/wm_clinical", com.lorvario.medbrain.view.activity.WriteCaseWmClinicalActivity.class,null,extraTypes6);
    // The extraTypes8 variable is declared before extraTypes7. Each variable is used only by the
    // map call right after it, so the numbering order has no effect on the entries.
    ExtraTypes extraTypes8=new ExtraTypes();
    extraTypes8.setTransfer(null);
    Routers.map("case/inquire/tmc_clinical", com.lorvario.medbrain.view.activity.WriteCaseTCMActivity.class,null,extraTypes8);
    ExtraTypes extraTypes7=new ExtraTypes();
    extraTypes7.setTransfer(null);
    Routers.map("case/inquire/wm_clinical_second", com.lorvario.medbrain.view.activity.MedBrainWriteClinicalCaseArtificialActivity.class,null,extraTypes7);
  }
}
