package com.common.base.model.healthRecord;

import com.common.base.model.I18nData;
import java.io.Serializable;
import java.util.List;

/**
 * Serializable outer class with no fields of its own. It only nests Element, which describes one
 * item by its name, type, unit, normal range, UI widget and a list of I18nData constraint values.
 * Every nested type is Serializable.
 */
public class InspectionTable implements Serializable {
    public static class Element implements Serializable {
        public Element.UiMetaDataBean uiMetaData;
        public String name;
        public List<I18nData> constraintValueItems;
        public Element.UnitBean unit;
        public Element.NormalValueBean normalValue;
        public String type;

        /**
         * Both bounds are strings rather than numbers, so they have to be parsed before any range
         * check.
         */
        public static class NormalValueBean implements Serializable {
            public String minValue;
            public String maxValue;
        }

        public static class UiMetaData implements Serializable {
            public String widget;
        }

        public static class UiMetaDataBean implements Serializable {
            public String widget;
        }

        /**
         * The only nested type here with a getter; the other nested types are read through their
         * public fields.
         */
        public static class UnitBean implements Serializable {
            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
