/*
 * A Channel that also accepts writes from a ByteBuffer.
 */
package app.io;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 用于写入数据的通道接口
 */
public interface ByteBufferSink extends Channel {
    void write(ByteBuffer src) throws IOException;
}
