/*
 * Describes one check item whose search text from getSearchName is its name; the constructor sets
 * only name.
 */
package com.common.base.model.cases;

/**
 * 检查检测项目
 */
public class CaseCheck implements ISearchList {
    public int id;
    //检验项目名称
    public String name;
    //检验项目缩写
    public String commonName;
    //包含项目
    public String containedItems;

    public CaseCheck(String name) {
        this.name = name;
    }

    @Override
    public String getSearchName() {
        return name;
    }
}
