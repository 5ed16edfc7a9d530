package com.lorvario.homedzj.model;

/**
 * The hot-rank config of a column.
 */
public class ColumnHotRankBean {
}
