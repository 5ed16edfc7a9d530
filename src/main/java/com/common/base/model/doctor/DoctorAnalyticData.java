/*
 * Holds doctor analytics: a widget count made of a description and a value, plus dataSets typed as
 * Object so any shape fits. Its inner classes are non-static and need an enclosing instance to be
 * created.
 */
package com.common.base.model.doctor;

import java.util.List;

public class DoctorAnalyticData {

    public DoctorAnalyticData.WidgetModel widgetModel;
    public Object dataSets;

    public class Count {
        public String desc;
        public String value;
    }

    public class WidgetModel {
        public DoctorAnalyticData.Count count;
    }

    public class Rows {
        public List<Integer> columns;
    }

}
