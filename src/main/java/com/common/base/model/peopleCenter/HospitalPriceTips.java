/*
 * Holds price display text for five expert tiers, from academician to renowned-hospital expert, as
 * private Strings with accessors. It is Serializable so it can be passed between components whole.
 * Values are shown as given; nothing here formats or parses them.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 突出位置通用价格展示
 * </pre>
 */

public class HospitalPriceTips implements Serializable {
    //院士
    private String academician;
    //主任
    private String director;
    //副主任
    private String deputyDirector;
    //专家
    private String expert;
    //名院专家
    private String bigExpert;

    /**
     * Each getter returns the stored String or null; no default price text is filled in.
     */
    public String getAcademician() {
        return academician;
    }

    public String getBigExpert() {
        return bigExpert;
    }

    public String getDeputyDirector() {
        return deputyDirector;
    }

    public String getDirector() {
        return director;
    }

    public String getExpert() {
        return expert;
    }

    public void setAcademician(String academician) {
        this.academician = academician;
    }

    public void setBigExpert(String bigExpert) {
        this.bigExpert = bigExpert;
    }

    public void setDeputyDirector(String deputyDirector) {
        this.deputyDirector = deputyDirector;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }
}
