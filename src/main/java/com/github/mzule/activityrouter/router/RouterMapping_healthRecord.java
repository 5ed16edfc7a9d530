/*
 * Registers four route keys with Routers when map() runs. Each key is bound to an activity class
 * with a null method invoker and its own ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_healthRecord {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("healthyRecord/searchHospital", com.galdalix.expert.healthRecord.view.SearchHospitalActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    // This key and doctor/expert/list below are registered here, but they do not use the
    // healthyRecord prefix that the first and last keys share.
    Routers.map("user/patient/list", com.galdalix.expert.healthRecord.view.PatientListActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("doctor/expert/list", com.galdalix.expert.healthRecord.view.DoctorExpertListActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("healthyRecord/work", com.galdalix.expert.healthRecord.view.SearchWorkActivity.class,null,extraTypes3);
  }
}
