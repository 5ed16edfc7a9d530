package com.lorvario.homedzj.model;

import java.util.List;

/**
 * The home columns: the ones shown by default, in order, and the others the user may add.
 */
public class HomeAllColumnData {
    private List<HomeColumnConfigData> defaultColumn;
    private List<HomeColumnConfigData> otherColumn;

    public List<HomeColumnConfigData> getDefaultColumn() {
        return defaultColumn;
    }

    public List<HomeColumnConfigData> getOtherColumn() {
        return otherColumn;
    }

    public void setDefaultColumn(List<HomeColumnConfigData> defaultColumn) {
        this.defaultColumn = defaultColumn;
    }

    public void setOtherColumn(List<HomeColumnConfigData> otherColumn) {
        this.otherColumn = otherColumn;
    }
}
