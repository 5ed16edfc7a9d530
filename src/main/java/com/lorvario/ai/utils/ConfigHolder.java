package com.lorvario.ai.utils;

import app.annotation.NonNull2;
import app.annotation.Nullable2;

/**
 * Process-wide holder for two texts. Both start empty but may be set to null, so callers must
 * check for null.
 */
public final class ConfigHolder {
  @NonNull2
  public static final ConfigHolder INSTANCE = new ConfigHolder();
  @Nullable2
  private static String firstText = "";
  @Nullable2
  private static String secondText = "";

  private ConfigHolder() {

  }

  @Nullable2
  public String getSecondText() {
    return secondText;
  }

  @Nullable2
  public String getFirstText() {
    return firstText;
  }

  public void setSecondText(@Nullable2 String text) {
    secondText = text;
  }

  public void setFirstText(@Nullable2 String text) {
    firstText = text;
  }
}
