package com.common.base.init;

/**
 * Another name for AppConfig.
 */
public class AppManager extends AppConfig {
}
