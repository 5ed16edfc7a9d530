/*
 * Plain mutable holder with two public fields and no checks or behaviour.
 */
package model;

/**
 * 一项填写的回答：问题编码与填写的值
 */
public class AnswerData {
    public String code;
    public String value;
}
