/*
 * A Channel that writes len bytes of b from index off.
 */
package app.io;

import java.io.IOException;

/**
 * 用于写入数据的通道接口
 */
public interface ByteSink extends Channel {
    void write(byte[] b, int off, int len) throws IOException;
}
