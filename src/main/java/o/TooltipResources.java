/*
 * Integer resource ids for the tooltip animation duration and overlay alpha.
 */
package o;

public final class TooltipResources {
  public static final class Integers {
    public static final int simpletooltip_animation_duration = 2131427393;
    public static final int simpletooltip_overlay_alpha = 2131427394;
  }
}
