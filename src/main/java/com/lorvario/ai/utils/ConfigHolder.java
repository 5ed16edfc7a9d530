/*
 * Keeps two nullable text values in static fields behind a singleton. Both start empty, and
 * because the fields are static, every caller shares the same pair.
 */
package com.lorvario.ai.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConfigHolder {
  @NonNull
  public static final ConfigHolder INSTANCE = new ConfigHolder();
  @Nullable
  private static String firstText = "";
  @Nullable
  private static String secondText = "";

  private ConfigHolder() {

  }

  @Nullable
  public String getSecondText() {
    return secondText;
  }

  @Nullable
  public String getFirstText() {
    return firstText;
  }

  public void setSecondText(@Nullable String text) {
    secondText = text;
  }

  public void setFirstText(@Nullable String text) {
    firstText = text;
  }
}
