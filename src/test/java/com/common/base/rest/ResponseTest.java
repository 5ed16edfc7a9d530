/*
 * Feeds hand-made envelopes and errors through RxTransformers.transformResponse into a
 * BaseSubscriber and records what the fake screen receives. Code "000000" delivers the data, even
 * null data. Any other code shows the server's message under notice code 2115. A 401 HTTP error
 * gives notice code 2114 with a null message, and a refused connection gives 2115 with the
 * connect_fail string.
 */
package com.common.base.rest;

import static org.junit.Assert.assertEquals;

import com.common.base.R;
import com.common.base.model.BaseResponse;
import com.common.base.util.RxTransformers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The app's envelope and what a screen is told: data, a server's refusal, a lost session, a failed connection. */
@RunWith(RobolectricTestRunner.class)
public class ResponseTest {

    /** What a screen is shown. */
    static class Screen implements BaseSubscriber.SubscriberListener {
        /**
         * Notices are kept as "code:message" strings so that one equality check covers both parts.
         */
        final List<String> notices = new ArrayList<>();
        /**
         * Each onNext value is added, null included, so the size counts deliveries.
         */
        final List<Object> data = new ArrayList<>();

        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void showNotice(int code, String mess) {
            notices.add(code + ":" + mess);
        }

        public void onComplete() {
        }

        BaseSubscriber<String> subscriber() {
            return new BaseSubscriber<String>(this, false) {
                @Override
                public void onNext(String s) {
                    data.add(s);
                }
            };
        }
    }

    /**
     * Builds the server's envelope directly, without JSON parsing.
     */
    private static BaseResponse<String> envelope(String code, String msg, String data) {
        BaseResponse<String> r = new BaseResponse<>();
        r.code = code;
        r.msg = msg;
        r.data = data;
        return r;
    }

    @Test
    public void theSuccessCodeDeliversTheData() {
        Screen screen = new Screen();
        Observable.just(envelope("000000", "", "tabs")).compose(RxTransformers.transformResponse()).subscribe(screen.subscriber());
        assertEquals("tabs", screen.data.get(0));
        assertEquals(0, screen.notices.size());
    }

    @Test
    public void theSuccessCodeWithoutDataStillReachesTheScreen() {
        Screen screen = new Screen();
        Observable.just(envelope("000000", "", null)).compose(RxTransformers.transformResponse()).subscribe(screen.subscriber());
        // A size of 1 shows onNext ran once for the null data, with no notice shown.
        assertEquals(1, screen.data.size());
        assertEquals(0, screen.notices.size());
    }

    @Test
    public void anotherCodeShowsTheServersMessage() {
        Screen screen = new Screen();
        Observable.just(envelope("100200", "case not found", null)).compose(RxTransformers.transformResponse()).subscribe(screen.subscriber());
        assertEquals(0, screen.data.size());
        // The notice code comes from the transformer, not from the envelope's code 100200.
        assertEquals("2115:case not found", screen.notices.get(0));
    }

    @Test
    public void anUnauthorisedAnswerAsksForLoginAndAFailedConnectionSaysSo() {
        Screen lost = new Screen();
        Observable.<BaseResponse<String>>error(new HttpException(Response.error(401, ResponseBody.create("", MediaType.get("application/json")))))
                .compose(RxTransformers.transformResponse()).subscribe(lost.subscriber());
        // The message part is the string null, so a 401 brings no text of its own.
        assertEquals("2114:null", lost.notices.get(0));

        Screen offline = new Screen();
        Observable.<BaseResponse<String>>error(new ConnectException("refused"))
                .compose(RxTransformers.transformResponse()).subscribe(offline.subscriber());
        // A connection failure uses the same notice code as a server refusal, with its text taken
        // from the app's resources.
        assertEquals("2115:" + RuntimeEnvironment.getApplication().getString(R.string.connect_fail), offline.notices.get(0));
    }
}
