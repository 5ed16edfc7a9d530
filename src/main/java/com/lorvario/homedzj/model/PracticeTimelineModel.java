package com.lorvario.homedzj.model;

/**
 * An entry of the practice timeline.
 */
public class PracticeTimelineModel {
    public String id;
}
