/*
 * Public-field holder for a dashboard response: code, message, grid items, and background and
 * shade colors.
 */
package com.lorvario.homedzj.model;

import com.common.base.model.HomeDashBoardBean;

import java.util.List;

public class HomeDashBoardBeans {
    public String code;
    public String message;
    public List<HomeDashBoardBean> grids;
    public String backgroundColor;
    public String shadeColor;
}
