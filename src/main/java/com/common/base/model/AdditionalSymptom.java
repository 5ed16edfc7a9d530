/*
 * Plain holder of symptom information, a description and a list of picture strings.
 */
package com.common.base.model;

import java.util.List;

public class AdditionalSymptom {
  public String information;

  public String description;

  public List<String> pictures;
}
