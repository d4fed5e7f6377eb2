/*
 * Holds a flat table of int constants, one per drawable name, with no methods and no state. The
 * values are distinct and rise with the names in alphabetical order. They form four runs in which
 * each field is one above the one before it, and gaps separate the runs. Every field is a static
 * final int set to a literal, so it is a compile-time constant that Java copies into any class
 * reading it. A changed value reaches callers only once they are recompiled.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed; no constructor is declared, so the default public
 * one exists, but instances would carry nothing of their own.
 */
public final class DrawableResourceIds {
  /**
   * First of 86 consecutive values, all with the abc_ prefix, running up to abc_vector_test at
   * 2131165579.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165494;

  public static final int abc_action_bar_item_background_material = 2131165495;

  public static final int abc_btn_borderless_material = 2131165496;

  public static final int abc_btn_check_material = 2131165497;

  public static final int abc_btn_check_material_anim = 2131165498;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165499;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165500;

  public static final int abc_btn_colored_material = 2131165501;

  public static final int abc_btn_default_mtrl_shape = 2131165502;

  public static final int abc_btn_radio_material = 2131165503;

  public static final int abc_btn_radio_material_anim = 2131165504;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165505;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165506;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165507;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165508;

  public static final int abc_cab_background_internal_bg = 2131165509;

  public static final int abc_cab_background_top_material = 2131165510;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165511;

  public static final int abc_control_background_material = 2131165512;

  public static final int abc_dialog_material_background = 2131165513;

  public static final int abc_edit_text_material = 2131165514;

  public static final int abc_ic_ab_back_material = 2131165515;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165516;

  public static final int abc_ic_clear_material = 2131165517;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165518;

  public static final int abc_ic_go_search_api_material = 2131165519;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165520;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165521;

  public static final int abc_ic_menu_overflow_material = 2131165522;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165523;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165524;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165525;

  public static final int abc_ic_search_api_material = 2131165526;

  public static final int abc_ic_star_black_16dp = 2131165527;

  public static final int abc_ic_star_black_36dp = 2131165528;

  public static final int abc_ic_star_black_48dp = 2131165529;

  public static final int abc_ic_star_half_black_16dp = 2131165530;

  public static final int abc_ic_star_half_black_36dp = 2131165531;

  public static final int abc_ic_star_half_black_48dp = 2131165532;

  public static final int abc_ic_voice_search_api_material = 2131165533;

  public static final int abc_item_background_holo_dark = 2131165534;

  public static final int abc_item_background_holo_light = 2131165535;

  public static final int abc_list_divider_material = 2131165536;

  public static final int abc_list_divider_mtrl_alpha = 2131165537;

  public static final int abc_list_focused_holo = 2131165538;

  public static final int abc_list_longpressed_holo = 2131165539;

  /**
   * Dark and light variants sit next to each other one value apart, since the light name sorts
   * right after the dark one: 2131165540 and 2131165541 here.
   */
  public static final int abc_list_pressed_holo_dark = 2131165540;

  public static final int abc_list_pressed_holo_light = 2131165541;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165542;

  public static final int abc_list_selector_background_transition_holo_light = 2131165543;

  public static final int abc_list_selector_disabled_holo_dark = 2131165544;

  public static final int abc_list_selector_disabled_holo_light = 2131165545;

  public static final int abc_list_selector_holo_dark = 2131165546;

  public static final int abc_list_selector_holo_light = 2131165547;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165548;

  public static final int abc_popup_background_mtrl_mult = 2131165549;

  public static final int abc_ratingbar_indicator_material = 2131165550;

  public static final int abc_ratingbar_material = 2131165551;

  public static final int abc_ratingbar_small_material = 2131165552;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165553;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165554;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165555;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165556;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165557;

  public static final int abc_seekbar_thumb_material = 2131165558;

  public static final int abc_seekbar_tick_mark_material = 2131165559;

  public static final int abc_seekbar_track_material = 2131165560;

  public static final int abc_spinner_mtrl_am_alpha = 2131165561;

  public static final int abc_spinner_textfield_background_material = 2131165562;

  public static final int abc_switch_thumb_material = 2131165563;

  public static final int abc_switch_track_mtrl_alpha = 2131165564;

  public static final int abc_tab_indicator_material = 2131165565;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165566;

  public static final int abc_text_cursor_material = 2131165567;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165568;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165569;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165570;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165571;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165572;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165573;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165574;

  public static final int abc_textfield_default_mtrl_alpha = 2131165575;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165576;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165577;

  public static final int abc_textfield_search_material = 2131165578;

  public static final int abc_vector_test = 2131165579;

  /**
   * The value jumps from 2131165579 to 2131165584, so 2131165580 through 2131165583 belong to no
   * field here. Stepping from one ID to the next by adding one would land on unlisted values
   * across this gap. A run of 12 consecutive values starts here and ends at
   * btn_radio_on_to_off_mtrl_animation.
   */
  public static final int avd_hide_password = 2131165584;

  public static final int avd_show_password = 2131165585;

  public static final int brvah_sample_footer_loading = 2131165586;

  public static final int brvah_sample_footer_loading_progress = 2131165587;

  public static final int btn_checkbox_checked_mtrl = 2131165588;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165589;

  public static final int btn_checkbox_unchecked_mtrl = 2131165590;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165591;

  public static final int btn_radio_off_mtrl = 2131165592;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165593;

  public static final int btn_radio_on_mtrl = 2131165594;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165595;

  /**
   * Skips 2131165596, the only value missing between the previous field at 2131165595 and this
   * one. It starts a run of 45 consecutive values that ends at ic_mtrl_chip_close_circle,
   * 2131165641.
   */
  public static final int common_dialog_corner = 2131165597;

  public static final int common_fonts_corner = 2131165598;

  public static final int common_fonts_download_corner = 2131165599;

  public static final int common_home_characters = 2131165600;

  public static final int common_home_me = 2131165601;

  public static final int common_home_pic = 2131165602;

  public static final int common_home_radio_text_color = 2131165603;

  public static final int common_ic_about = 2131165604;

  public static final int common_ic_baseline_back_black_20 = 2131165605;

  public static final int common_ic_baseline_back_white_20 = 2131165606;

  public static final int common_ic_baseline_keyboard_arrow_right_24 = 2131165607;

  public static final int common_ic_baseline_location_on_24 = 2131165608;

  public static final int common_ic_baseline_sd_storage_24 = 2131165609;

  public static final int common_ic_feedback = 2131165610;

  public static final int common_ic_ir = 2131165611;

  public static final int common_ic_logo_sv = 2131165612;

  public static final int common_ic_right_arrow = 2131165613;

  public static final int common_ic_setting = 2131165614;

  public static final int common_indicator = 2131165615;

  public static final int common_logo = 2131165616;

  public static final int common_normal_radius24 = 2131165617;

  public static final int common_normal_shape = 2131165618;

  public static final int common_policy_disagree_corner = 2131165619;

  public static final int common_shape_cursor = 2131165620;

  public static final int common_shape_mine_bg = 2131165621;

  public static final int common_splash = 2131165622;

  public static final int common_title_corner = 2131165623;

  public static final int common_widget_select_corner = 2131165624;

  public static final int common_widget_unselect_corner = 2131165625;

  public static final int design_bottom_navigation_item_background = 2131165626;

  public static final int design_fab_background = 2131165627;

  public static final int design_ic_visibility = 2131165628;

  public static final int design_ic_visibility_off = 2131165629;

  public static final int design_password_eye = 2131165630;

  public static final int design_snackbar_background = 2131165631;

  public static final int fragmentation_help = 2131165632;

  public static final int fragmentation_ic_expandable = 2131165633;

  public static final int fragmentation_ic_right = 2131165634;

  public static final int fragmentation_ic_stack = 2131165635;

  public static final int ic_clock_black_24dp = 2131165636;

  public static final int ic_keyboard_black_24dp = 2131165637;

  public static final int ic_mtrl_checked_circle = 2131165638;

  public static final int ic_mtrl_chip_checked_black = 2131165639;

  public static final int ic_mtrl_chip_checked_circle = 2131165640;

  public static final int ic_mtrl_chip_close_circle = 2131165641;

  /**
   * Largest gap in the table, from 2131165641 to 2131165942, leaving 300 values with no field
   * here. The last run of 55 consecutive values starts here.
   */
  public static final int loading_bg_corner = 2131165942;

  public static final int material_cursor_drawable = 2131165943;

  public static final int material_ic_calendar_black_24dp = 2131165944;

  public static final int material_ic_clear_black_24dp = 2131165945;

  public static final int material_ic_edit_black_24dp = 2131165946;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165947;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165948;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165949;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165950;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165951;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165952;

  /**
   * The me_ prefix falls between material_ and mtrl_ because e sorts before t, and its value
   * follows that order.
   */
  public static final int me_shape_white_corner20 = 2131165953;

  public static final int mtrl_dialog_background = 2131165954;

  public static final int mtrl_dropdown_arrow = 2131165955;

  public static final int mtrl_ic_arrow_drop_down = 2131165956;

  public static final int mtrl_ic_arrow_drop_up = 2131165957;

  public static final int mtrl_ic_cancel = 2131165958;

  public static final int mtrl_ic_error = 2131165959;

  public static final int mtrl_popupmenu_background = 2131165960;

  public static final int mtrl_popupmenu_background_dark = 2131165961;

  public static final int mtrl_tabs_default_indicator = 2131165962;

  public static final int navigation_empty_icon = 2131165963;

  public static final int notification_action_background = 2131165964;

  public static final int notification_bg = 2131165965;

  public static final int notification_bg_low = 2131165966;

  public static final int notification_bg_low_normal = 2131165967;

  public static final int notification_bg_low_pressed = 2131165968;

  public static final int notification_bg_normal = 2131165969;

  public static final int notification_bg_normal_pressed = 2131165970;

  public static final int notification_icon_background = 2131165971;

  public static final int notification_template_icon_bg = 2131165972;

  public static final int notification_template_icon_low_bg = 2131165973;

  public static final int notification_tile_bg = 2131165974;

  public static final int notify_panel_notification_icon_bg = 2131165975;

  public static final int test_custom_background = 2131165976;

  public static final int tooltip_frame_dark = 2131165977;

  public static final int tooltip_frame_light = 2131165978;

  /**
   * The tt_ prefix sorts before ttdownloader_ because the underscore comes before lowercase
   * letters in character order, so these fields take the lower values.
   */
  public static final int tt_appdownloader_action_bg = 2131165979;

  public static final int tt_appdownloader_action_new_bg = 2131165980;

  public static final int tt_appdownloader_ad_detail_download_progress = 2131165981;

  public static final int tt_appdownloader_detail_download_success_bg = 2131165982;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131165983;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131165984;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131165985;

  public static final int ttdownloader_bg_appinfo_btn = 2131165986;

  public static final int ttdownloader_bg_appinfo_dialog = 2131165987;

  public static final int ttdownloader_bg_button_blue_corner = 2131165988;

  public static final int ttdownloader_bg_kllk_btn1 = 2131165989;

  public static final int ttdownloader_bg_kllk_btn2 = 2131165990;

  public static final int ttdownloader_bg_transparent = 2131165991;

  public static final int ttdownloader_bg_white_corner = 2131165992;

  public static final int ttdownloader_dash_line = 2131165993;

  public static final int ttdownloader_icon_back_arrow = 2131165994;

  public static final int ttdownloader_icon_download = 2131165995;

  /**
   * Highest value in the table. The span from the first field, 2131165494, to this one covers 503
   * values, and 198 of them have fields here.
   */
  public static final int ttdownloader_icon_yes = 2131165996;
}
