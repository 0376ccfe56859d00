/*
 * Holds styleable index constants and an attribute ID array for a circular image view; each index
 * picks the matching entry of the array.
 */
package o;

public final class CircularImageViewAttrs {

 public static final class Styleable {
  public static final int CircularImageView_civ_border = 0;
  public static final int CircularImageView_civ_border_color = 1;
  public static final int CircularImageView_civ_border_width = 2;
  public static final int CircularImageView_civ_shadow = 3;
  public static final int CircularImageView_civ_shadow_color = 4;
  public static final int CircularImageView_civ_shadow_radius = 5;
  public static final int CircularImageView_imgBorderWidth = 6;
  /**
   * There are seven entries in index order, so civ_border_width = 2 selects the third ID and
   * imgBorderWidth = 6 selects the last.
   */
  public static final int[] CircularImageView = new int[]{
   2130968821,
   2130968822,
   2130968823,
   2130968824,
   2130968825,
   2130968826,
   2130969333
  };
 }
}
