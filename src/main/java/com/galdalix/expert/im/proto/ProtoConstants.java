/*
 * Declares a final class with no members in this package.
 */
package com.galdalix.expert.im.proto;

public final class ProtoConstants {
}
