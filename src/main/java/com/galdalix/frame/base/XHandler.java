/*
 * Empty public class that declares no fields or methods.
 */
package com.galdalix.frame.base;

public class XHandler {
}
