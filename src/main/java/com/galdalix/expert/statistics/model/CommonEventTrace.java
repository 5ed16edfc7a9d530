package com.galdalix.expert.statistics.model;

/**
 * A common event trace held by StatisticsManager.
 */
public class CommonEventTrace {
}
