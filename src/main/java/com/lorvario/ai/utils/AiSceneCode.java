/*
 * Holds five integer scene codes, 10 through 50, as constants on a final class with one shared,
 * privately constructed instance.
 */
package com.lorvario.ai.utils;

import androidx.annotation.NonNull;

public final class AiSceneCode {
  public static final int SCENE_CODE_50=50;
  public static final int SCENE_CODE_40=40;
  public static final int SCENE_CODE_30=30;
  public static final int SCENE_CODE_20=20;
  public static final int SCENE_CODE_10=10;
  @NonNull
  public static final AiSceneCode INSTANCE = new AiSceneCode();

  private AiSceneCode() {

  }
}
