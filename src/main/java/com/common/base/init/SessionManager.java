package com.common.base.init;

/**
 * Another name for AppConfig.
 */
public class SessionManager extends AppConfig {
}
