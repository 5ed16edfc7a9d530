/*
 * Holds a two-level list: a dashboard has fragments, each fragment has elements, and each element
 * carries display text with its font and color plus native and H5 links. All fields are private
 * and reached only through plain getters and setters.
 */
package com.common.base.model;

import java.util.List;

public class HomeDashBoardBean {

    private List<FragmentsBean> fragments;

    /**
     * Returns the stored list itself, not a copy, or null if setFragments was never called.
     */
    public List<FragmentsBean> getFragments() {
        return fragments;
    }

    public void setFragments(List<FragmentsBean> fragments) {
        this.fragments = fragments;
    }

    public static class FragmentsBean {

        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public void setElements(List<ElementsBean> elements) {
            this.elements = elements;
        }
    }

    /**
     * A static nested class, so elements can be created without a HomeDashBoardBean instance.
     */
    public static class ElementsBean {

        private String font;
        private String color;
        private String value;
        private String nativeLink;
        private String h5Link;

        public String getColor() {
            return color;
        }

        public String getFont() {
            return font;
        }

        public String getH5Link() {
            return h5Link;
        }

        public String getNativeLink() {
            return nativeLink;
        }

        public String getValue() {
            return value;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public void setH5Link(String h5Link) {
            this.h5Link = h5Link;
        }

        public void setNativeLink(String nativeLink) {
            this.nativeLink = nativeLink;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
