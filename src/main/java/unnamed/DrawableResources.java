/*
 * Declares int constants for drawable-named entries, valued 2131492869 to 2131492885 with no gaps
 * and rising in name order; being compile-time constants, their values are copied into each class
 * that reads them.
 */
package unnamed;

public final class DrawableResources {

  /**
   * Pairs can't be found by a fixed offset: default_me (2131492869) and select_me (2131492880) are
   * 11 apart, but the emoji default and select entries are 1 apart.
   */
  public static final int common_ic_default_me=2131492869;

  public static final int common_ic_download=2131492870;

  public static final int common_ic_emoji_default=2131492871;

  public static final int common_ic_emoji_select=2131492872;

  public static final int common_ic_fonts_dislike=2131492873;

  public static final int common_ic_fonts_install=2131492874;

  public static final int common_ic_fonts_like=2131492875;

  public static final int common_ic_like=2131492876;

  public static final int common_ic_place_holder=2131492877;

  public static final int common_ic_remote_control_default=2131492878;

  public static final int common_ic_remote_control_select=2131492879;

  public static final int common_ic_select_me=2131492880;

  public static final int common_ic_user_default=2131492881;

  public static final int common_logo=2131492882;

  public static final int dialog_ad_bg=2131492883;

  public static final int em_color_pallet=2131492884;

  public static final int unlock_bg=2131492885;
}
