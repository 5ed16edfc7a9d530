package com.lorvario.homedzj.model;

/**
 * The activities check of the medical-education page.
 */
public class ActivityBean {
}
