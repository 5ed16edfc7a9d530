package com.galdalix.expert.activity.jpush;

/**
 * 别名标签绑定接口
 */
public interface AliasCallback {

    void success();

    void fail();

}
