package com.common.base.util.analyse;

import G3.a_2;
import G3.o_2;
import G3.y_2;

import com.common.base.model.BaseResponse;

import io.reactivex.rxjava3.core.O_2;

import okhttp3.F_2;

/**
 * postEvent takes its target as the url argument; AnalyseUtil passes base URL plus
 * eves/event/trace.
 */
public interface AnalyseApi {
    @o_2("analytic/event_track/batch")
    O_2<BaseResponse<Object>> postEventBatch(@a_2 F_2 body);

    @o_2
    O_2<BaseResponse<Object>> postEvent(@y_2 String url, @a_2 F_2 body);
}
