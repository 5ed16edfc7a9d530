/*
 * Holds home popup response data: a tab list and a theme code.
 */
package com.galdalix.expert.model;

import com.common.base.model.MainDialogData;

import java.util.List;

public class MainDialogShow {

    public List<MainDialogData> tabList;
    public String themeCode;

}
