/*
 * Plain data holder with one public flag telling whether a title is needed.
 */
package com.common.base.model.web;

public class NeedTitle {
    public boolean needTitle;
}
