package com.common.base.model.cases;

public interface CaseUIType {
    /**
     * Codes step by 10, and the three groups reuse 10, 20 and 30, so a number alone does not say
     * which group it belongs to.
     */
    interface UIType {
        int NUMBER = 10;//数字
        int TEXT = 20;//文本
        int SINGLE_SELECT = 30;//单选
        int MULTIPLE_SELECT = 40;//多选
    }
    interface VariableType {
        int INTEGER = 10;//整数
        int FLOAT = 20;//浮点数
        int STRING = 30;//字符串
    }
    interface ConstraintType {
        int BETWEEN = 10;//区间
        int CHOICE = 20;//单选多选
    }
}
