/*
 * Stores the counts and other notes as Strings, so no numeric format or range is enforced.
 */
package com.common.base.model.cases;

import java.io.Serializable;

/**
 * 生育史信息
 */
public class ChildbearingHistoryPart implements Serializable {
    public String deliveryCount;//足月产次数
    public String prematureDeliveryCount;//早产次数
    public String abortionCount;//流产次数
    public String surviveCount;//孩子存活数
    public String others;//其他
}
