package ui.viewpager2;

/**
 * Index constants here are positions in the ViewPager2 array; orientation is index 0, its only
 * entry.
 */
public final class ViewPager2Attrs {

  /**
   * @attr name android:orientation
   */
  public static final int ViewPager2_android_orientation = 0;
  /**
   * Attributes that can be used with a ViewPager2.
   * <p>These attributes can be applied to a View tag as attributes.
   * <p>These attributes include:
   * <ul>
   * <li>{@link #ViewPager2_android_orientation android:orientation}</li>
   * </ul>
   * @see #ViewPager2_android_orientation
   */
  public static final int[] ViewPager2 = {
    android.R.attr.orientation
  };
}
