package com.lorvario.homedzj.model;

/**
 * A banner of a news column.
 */
public class HomeInformationBannerModel {
}
