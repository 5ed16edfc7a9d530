/*
 * Holds floor spacing and the first-level navigation entries as a list of MessageFirst, through
 * plain getters and setters.
 */
package com.lorvario.homedzj.model;

import java.util.List;

//人群服务的一级导航配置
public class PeopleServiceConfigBean {
    private HomeFloorMarginConfig blankInstanceReqDto;
    private List<MessageFirst> list;

    public HomeFloorMarginConfig getBlankInstanceReqDto() {
        return blankInstanceReqDto;
    }

    public List<MessageFirst> getList() {
        return list;
    }

    public void setBlankInstanceReqDto(HomeFloorMarginConfig blankInstanceReqDto) {
        this.blankInstanceReqDto = blankInstanceReqDto;
    }

    /**
     * Stores the given list reference as is, with no copy made.
     */
    public void setList(List<MessageFirst> list) {
        this.list = list;

    }
}
