package com.common.base.base.util;

/**
 * Another name for LoginNavigator.
 */
public class NavigationUtil extends LoginNavigator {
}
