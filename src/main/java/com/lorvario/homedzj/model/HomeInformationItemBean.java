package com.lorvario.homedzj.model;

/**
 * A tag of a news column.
 */
public class HomeInformationItemBean {
}
