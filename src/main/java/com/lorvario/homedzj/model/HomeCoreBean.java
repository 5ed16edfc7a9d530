/*
 * Groups three independent home sections: an inquiry case, a resolve case and a UGC entry. Each
 * section is its own static nested class with the same two string fields, a background image and a
 * hint word. The outer getters return the stored nested object itself, so a caller that edits it
 * changes this bean. Any section left unset reads back as null.
 */
package com.lorvario.homedzj.model;

public class HomeCoreBean {

    private InquiryCaseBean inquiryCase;
    private ResolveCaseBean resolveCase;
    private UgcBean ugc;

    public InquiryCaseBean getInquiryCase() {
        return inquiryCase;
    }

    public void setInquiryCase(InquiryCaseBean inquiryCase) {
        this.inquiryCase = inquiryCase;
    }

    public ResolveCaseBean getResolveCase() {
        return resolveCase;
    }

    public void setResolveCase(ResolveCaseBean resolveCase) {
        this.resolveCase = resolveCase;
    }

    public UgcBean getUgc() {
        return ugc;
    }

    public void setUgc(UgcBean ugc) {
        this.ugc = ugc;
    }

    /**
     * Same shape as ResolveCaseBean and UgcBean but a distinct type, so one section's object can't
     * be assigned to another section's field.
     */
    public static class InquiryCaseBean {

        private String backgroundImg;
        private String hintWord;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getHintWord() {
            return hintWord;
        }

        public void setHintWord(String hintWord) {
            this.hintWord = hintWord;
        }
    }

    public static class ResolveCaseBean {

        private String backgroundImg;
        private String hintWord;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getHintWord() {
            return hintWord;
        }

        public void setHintWord(String hintWord) {
            this.hintWord = hintWord;
        }
    }

    public static class UgcBean {

        private String backgroundImg;
        private String hintWord;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getHintWord() {
            return hintWord;
        }

        public void setHintWord(String hintWord) {
            this.hintWord = hintWord;
        }
    }
}
