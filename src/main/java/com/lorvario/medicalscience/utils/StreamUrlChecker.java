/*
 * Walks candidate streams in order and reports the first one whose URL passes
 * RequestHelper.checkUrlAvailable. start loads the list and resets index. tryNext then checks
 * streams[index], or reports onError once index passes the end. Both a missing URL and a failed
 * check advance index and call tryNext again, so the walk ends in onStreamReady or onError.
 */
package com.lorvario.medicalscience.utils;

import android.text.TextUtils;

import com.common.base.model.medicalScience.Live;
import com.common.base.util.RequestHelper;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class StreamUrlChecker {
    /**
     * 监听接口
     */
    public interface CheckListener {
        /**
         * 流地址已准备好
         * @param stream 流地址
         */
        void onStreamReady(Live.PlayStreamsBean stream);

        /**
         * 没有可用的流地址
         */
        void onError();
    }

    private List<Live.PlayStreamsBean> streams = new ArrayList<>();
    private CheckListener owner;
    private int index;

    /**
     * 构造
     * @param owner 监听接口
     */
    public StreamUrlChecker(@Nonnull CheckListener owner) {
        this.owner = owner;
    }

    /**
     * 检查流地址是否可用
     * @param stream 流地址
     */
    private void checkStream(Live.PlayStreamsBean stream) {
        String url = null;
        if (stream != null && !ListUtils.isEmpty(stream.m3u8Streams)) {
            url = stream.m3u8Streams.get(0).url;
            // 如果第一条配置无法获取播放地址地址
            if (TextUtils.isEmpty(url)) {
                // 那就轮训找到一个可用地址
                for (Live.StreamsBean streamBean : stream.m3u8Streams) {
                    if (!TextUtils.isEmpty(streamBean.url)) {
                        url = streamBean.url;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            // 当前流地址无效
            index++;
            tryNext();
        } else {
            RequestHelper.checkUrlAvailable(url, this::onCheckResult);
        }
    }

    /**
     * 流地址检查结果回调
     */
    private void onCheckResult(Boolean result) {
        if (result == null || !result) {
            // 检查结果异常或不可用
            index++;
            tryNext();
        } else if (owner != null) {
            // index still points at the stream whose URL was just checked, because it only moves
            // on failure.
            owner.onStreamReady(streams.get(index));
        }
    }

    /**
     * 尝试下一个流地址
     */
    private void tryNext() {
        // Example with three streams that all fail: index goes 0, 1, 2, 3; at 3 the size check
        // fails and onError is sent.
        if (streams.size() > index) {
            checkStream(streams.get(index));
        } else if (owner != null) {
            // 如果没有可用地址
            owner.onError();
        }
    }

    /**
     * 开始轮询流地址是否可用
     * @param streams 流地址
     */
    public void start(List<Live.PlayStreamsBean> streams) {
        if (ListUtils.isEmpty(streams)) {
            if (owner != null) {
                owner.onError();
            }
            return;
        }

        index = 0;
        this.streams.addAll(streams);

        tryNext();
    }
}
