/*
 * Mutable pair of a column code and column name, both null until their setters run.
 */
package com.lorvario.homedzj.model;

/**
 * A home column: its code and its name.
 */
public class HomeColumnConfigData {
    private String code;
    private String columnName;

    public String getCode() {
        return code;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }
}
