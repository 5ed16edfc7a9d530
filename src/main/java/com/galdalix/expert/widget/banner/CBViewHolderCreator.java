/*
 * Factory interface whose single method returns a new holder of the generic type.
 */
package com.galdalix.expert.widget.banner;

/**
 * 用于创建Holder的接口
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
