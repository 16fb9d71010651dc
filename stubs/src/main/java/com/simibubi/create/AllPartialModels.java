// Stand-in for Create's AllPartialModels.
package com.simibubi.create;

public final class AllPartialModels {
  public static final String SHAFT_HALF = "create:block/shaft_half";

  private AllPartialModels() {}
}
