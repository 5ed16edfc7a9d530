package com.common.base.util.analyse;

import G3.a_2;
import G3.o_2;
import G3.y_2;

import com.common.base.model.BaseResponse;
import com.galdalix.expert.statistics.model.StatisticsBean;

import io.reactivex.rxjava3.core.O_2;

/**
 * The caller passes the full url on every call; statisticsBean is sent with it.
 */
public interface StatisticsApi {
    @o_2
    O_2<BaseResponse<Object>> postStatistics(@y_2 String url, @a_2 StatisticsBean statisticsBean);
}
