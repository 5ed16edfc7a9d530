/*
 * Body holding one int chatScene, which is 0 unless assigned.
 */
package com.common.base.model.im;

public class CreateGroupChat {
    /**
     * 聊天场景类型
     */
    public int chatScene;
}
