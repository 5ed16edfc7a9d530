package app.io;

/**
 * 通道接口
 */
public interface Channel {

    /**
     * 判断通道是否可用
     */
    boolean isOpen();

    /**
     * 刷新通道数据
     */
    void flush();

}
