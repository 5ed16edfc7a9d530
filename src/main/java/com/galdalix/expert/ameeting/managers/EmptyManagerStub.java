/*
 * Declares an empty final class with no fields or methods.
 */
package com.galdalix.expert.ameeting.managers;

public final class EmptyManagerStub {
}
