/*
 * Builds the route table by calling map() on each module's mapping class, one after another.
 */
package com.github.mzule.activityrouter.router;

public final class RouterInit {
    /**
     * Makes nineteen calls in this fixed order, with no arguments. Each call is a separate static
     * call.
     */
    public static final void init() {
        RouterMapping_lorvaRio.map();
        RouterMapping_medicalScience.map();
        RouterMapping_others.map();
        RouterMapping_login.map();
        RouterMapping_peopleCenter.map();
        RouterMapping_case.map();
        RouterMapping_search.map();
        RouterMapping_pay.map();
        RouterMapping_im.map();
        RouterMapping_ameeting.map();
        RouterMapping_healthRecord.map();
        RouterMapping_ai.map();
        RouterMapping_firstDzj.map();
        RouterMapping_med_brain.map();
        RouterMapping_video.map();
        RouterMapping_flutter.map();
        RouterMapping_home.map();
        RouterMapping_ai_assistant.map();
        RouterMapping_webView.map();
    }
}
