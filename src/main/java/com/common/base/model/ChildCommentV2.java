/*
 * Serializable type that declares no fields or methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class ChildCommentV2 implements Serializable {
}
