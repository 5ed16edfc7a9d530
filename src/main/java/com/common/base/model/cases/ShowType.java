package com.common.base.model.cases;

/** Which tags a disease search shows: all of them, only kinds, or only diseases. */
public enum ShowType {
    ALL,
    KIND,
    DISEASE
}
