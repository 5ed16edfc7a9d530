package com.common.base.init;

/**
 * Another name for AppConfig.
 */
public class ResourceHelper extends AppConfig {
}
