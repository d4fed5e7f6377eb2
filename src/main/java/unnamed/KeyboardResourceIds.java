/*
 * Seven int constants with consecutive values in name order. As compile-time constants, they are
 * copied into the code that reads them.
 */
package unnamed;

public final class KeyboardResourceIds {
   public static final int kbl_close_keyboard = 2131230990;

   public static final int kbl_keyboard_listener = 2131230991;

   public static final int kbl_keyboard_opened = 2131230992;

   public static final int kbl_open_keyboard = 2131230993;

   public static final int kbl_origin_height = 2131230994;

   public static final int kbl_origin_visible_height = 2131230995;

   public static final int kbl_visible_height = 2131230996;

}
