/*
 * Declares int constants for string-named entries, sorted by name, with values rising strictly
 * down the list from 2131623936 to 2131624455. As compile-time constants, their values are copied
 * into each class that reads them, so a change here reaches those classes only when they are
 * recompiled.
 */
package unnamed;

/**
 * Has no instance state and serves only to hold static constants.
 */
public final class StringResources2 {

  /**
   * The 27 abc_ entries run without a gap from 2131623936 to 2131623962, so each value is the
   * first plus its position; for example, the fourth, abc_action_mode_done, is 2131623936 + 3 =
   * 2131623939.
   */
  public static final int abc_action_bar_home_description=2131623936;

  public static final int abc_action_bar_up_description=2131623937;

  public static final int abc_action_menu_overflow_description=2131623938;

  public static final int abc_action_mode_done=2131623939;

  public static final int abc_activity_chooser_view_see_all=2131623940;

  public static final int abc_activitychooserview_choose_application=2131623941;

  public static final int abc_capital_off=2131623942;

  public static final int abc_capital_on=2131623943;

  public static final int abc_menu_alt_shortcut_label=2131623944;

  public static final int abc_menu_ctrl_shortcut_label=2131623945;

  public static final int abc_menu_delete_shortcut_label=2131623946;

  public static final int abc_menu_enter_shortcut_label=2131623947;

  public static final int abc_menu_function_shortcut_label=2131623948;

  public static final int abc_menu_meta_shortcut_label=2131623949;

  public static final int abc_menu_shift_shortcut_label=2131623950;

  public static final int abc_menu_space_shortcut_label=2131623951;

  public static final int abc_menu_sym_shortcut_label=2131623952;

  public static final int abc_prepend_shortcut_label=2131623953;

  public static final int abc_search_hint=2131623954;

  public static final int abc_searchview_description_clear=2131623955;

  public static final int abc_searchview_description_query=2131623956;

  public static final int abc_searchview_description_search=2131623957;

  public static final int abc_searchview_description_submit=2131623958;

  public static final int abc_searchview_description_voice=2131623959;

  public static final int abc_shareactionprovider_share_with=2131623960;

  public static final int abc_shareactionprovider_share_with_application=2131623961;

  public static final int abc_toolbar_collapse_description=2131623962;

  /**
   * Values are not dense across the whole list: androidx_startup (2131623963) and the next
   * constant, app_name (2131623967), differ by 4, so no code may step from one id to the next by
   * adding 1.
   */
  public static final int androidx_startup=2131623963;

  public static final int app_name=2131623967;

  /**
   * appbar_scrolling_view_behavior (2131623976) is 9 above app_name (2131623967); from here to
   * fragmentation_stack_view (2131623993) the values rise by one per constant, 18 in all.
   */
  public static final int appbar_scrolling_view_behavior=2131623976;

  public static final int bottom_sheet_behavior=2131623977;

  public static final int bottomsheet_action_expand_halfway=2131623978;

  /**
   * The four brvah_ values, 2131623979 to 2131623982, are consecutive, so offsets 0 to 3 from
   * brvah_load_complete give complete, end, failed and loading in that order.
   */
  public static final int brvah_load_complete=2131623979;

  public static final int brvah_load_end=2131623980;

  public static final int brvah_load_failed=2131623981;

  public static final int brvah_loading=2131623982;

  /**
   * The three character_counter_ values, 2131623983 to 2131623985, are adjacent and ordered by
   * name.
   */
  public static final int character_counter_content_description=2131623983;

  public static final int character_counter_overflowed_content_description=2131623984;

  public static final int character_counter_pattern=2131623985;

  public static final int chip_text=2131623986;

  public static final int clear_text_end_icon_content_description=2131623987;

  public static final int error_icon_content_description=2131623988;

  public static final int exposed_dropdown_menu_content_description=2131623989;

  public static final int fab_transformation_scrim_behavior=2131623990;

  public static final int fab_transformation_sheet_behavior=2131623991;

  public static final int fragmentation_stack_help=2131623992;

  public static final int fragmentation_stack_view=2131623993;

  /**
   * hide_bottom_view_on_scroll_behavior (2131623995) is 2 above fragmentation_stack_view
   * (2131623993); it and the next two constants are consecutive.
   */
  public static final int hide_bottom_view_on_scroll_behavior=2131623995;

  public static final int icon_content_description=2131623996;

  public static final int item_view_role_description=2131623997;

  /**
   * The jump before this group is large: material_clock_display_divider (2131624298) is 301 above
   * item_view_role_description (2131623997). The 15 material_ values then run unbroken to
   * 2131624312.
   */
  public static final int material_clock_display_divider=2131624298;

  public static final int material_clock_toggle_content_description=2131624299;

  public static final int material_hour_selection=2131624300;

  public static final int material_hour_suffix=2131624301;

  public static final int material_minute_selection=2131624302;

  public static final int material_minute_suffix=2131624303;

  public static final int material_slider_range_end=2131624304;

  public static final int material_slider_range_start=2131624305;

  /**
   * material_timepicker_am (2131624306) and material_timepicker_pm (2131624310) are 4 apart,
   * because three constants sort between them by name.
   */
  public static final int material_timepicker_am=2131624306;

  public static final int material_timepicker_clock_mode_description=2131624307;

  public static final int material_timepicker_hour=2131624308;

  public static final int material_timepicker_minute=2131624309;

  public static final int material_timepicker_pm=2131624310;

  public static final int material_timepicker_select_time=2131624311;

  public static final int material_timepicker_text_input_mode_description=2131624312;

  /**
   * The 35 mtrl_ values run unbroken from 2131624313 to 2131624347, and the material_ group ends
   * directly below at 2131624312, so the two groups form one run of 50.
   */
  public static final int mtrl_badge_numberless_content_description=2131624313;

  public static final int mtrl_chip_close_icon_content_description=2131624314;

  public static final int mtrl_exceed_max_badge_number_content_description=2131624315;

  public static final int mtrl_exceed_max_badge_number_suffix=2131624316;

  /**
   * Next and prev month are adjacent (2131624317, 2131624318) and ordered by name, not by
   * direction.
   */
  public static final int mtrl_picker_a11y_next_month=2131624317;

  public static final int mtrl_picker_a11y_prev_month=2131624318;

  public static final int mtrl_picker_announce_current_selection=2131624319;

  public static final int mtrl_picker_cancel=2131624320;

  public static final int mtrl_picker_confirm=2131624321;

  public static final int mtrl_picker_date_header_selected=2131624322;

  public static final int mtrl_picker_date_header_title=2131624323;

  public static final int mtrl_picker_date_header_unselected=2131624324;

  public static final int mtrl_picker_day_of_week_column_header=2131624325;

  public static final int mtrl_picker_invalid_format=2131624326;

  public static final int mtrl_picker_invalid_format_example=2131624327;

  public static final int mtrl_picker_invalid_format_use=2131624328;

  public static final int mtrl_picker_invalid_range=2131624329;

  public static final int mtrl_picker_navigate_to_year_description=2131624330;

  public static final int mtrl_picker_out_of_range=2131624331;

  public static final int mtrl_picker_range_header_only_end_selected=2131624332;

  public static final int mtrl_picker_range_header_only_start_selected=2131624333;

  public static final int mtrl_picker_range_header_selected=2131624334;

  public static final int mtrl_picker_range_header_title=2131624335;

  public static final int mtrl_picker_range_header_unselected=2131624336;

  public static final int mtrl_picker_save=2131624337;

  public static final int mtrl_picker_text_input_date_hint=2131624338;

  public static final int mtrl_picker_text_input_date_range_end_hint=2131624339;

  public static final int mtrl_picker_text_input_date_range_start_hint=2131624340;

  public static final int mtrl_picker_text_input_day_abbr=2131624341;

  public static final int mtrl_picker_text_input_month_abbr=2131624342;

  public static final int mtrl_picker_text_input_year_abbr=2131624343;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131624344;

  public static final int mtrl_picker_toggle_to_day_selection=2131624345;

  public static final int mtrl_picker_toggle_to_text_input_mode=2131624346;

  public static final int mtrl_picker_toggle_to_year_selection=2131624347;

  /**
   * password_toggle_content_description through privacy (2131624348 to 2131624356) continue the
   * run from the mtrl_ group without a gap, 9 constants in all.
   */
  public static final int password_toggle_content_description=2131624348;

  public static final int path_password_eye=2131624349;

  public static final int path_password_eye_mask_strike_through=2131624350;

  public static final int path_password_eye_mask_visible=2131624351;

  public static final int path_password_strike_through=2131624352;

  /**
   * policy_agree and policy_disagree are adjacent (2131624353, 2131624354), with policy_title
   * directly after at 2131624355.
   */
  public static final int policy_agree=2131624353;

  public static final int policy_disagree=2131624354;

  public static final int policy_title=2131624355;

  public static final int privacy=2131624356;

  /**
   * search_menu_title (2131624358) is 2 above privacy (2131624356); from here the values rise by
   * one per constant through txt_submit (2131624453).
   */
  public static final int search_menu_title=2131624358;

  /**
   * Footer and header ids can't be paired by a fixed offset: the loading entries are 2131624363
   * and 2131624370 (7 apart), but the pulling entries are 2131624365 and 2131624371 (6 apart),
   * because only the footer side has a nothing entry.
   */
  public static final int srl_component_falsify=2131624359;

  public static final int srl_content_empty=2131624360;

  public static final int srl_footer_failed=2131624361;

  public static final int srl_footer_finish=2131624362;

  public static final int srl_footer_loading=2131624363;

  public static final int srl_footer_nothing=2131624364;

  public static final int srl_footer_pulling=2131624365;

  public static final int srl_footer_refreshing=2131624366;

  public static final int srl_footer_release=2131624367;

  public static final int srl_header_failed=2131624368;

  public static final int srl_header_finish=2131624369;

  public static final int srl_header_loading=2131624370;

  public static final int srl_header_pulling=2131624371;

  public static final int srl_header_refreshing=2131624372;

  public static final int srl_header_release=2131624373;

  /**
   * srl_header_secondary and srl_header_update have no footer counterpart, which makes 8 header
   * constants against 7 footer ones.
   */
  public static final int srl_header_secondary=2131624374;

  public static final int srl_header_update=2131624375;

  public static final int status_bar_notification_info_overflow=2131624376;

  /**
   * The 49 tt_appdownloader_ values run from 2131624377 to 2131624425; duration_hours,
   * duration_minutes and duration_seconds sit at 2131624383 to 2131624385, ordered by name.
   */
  public static final int tt_appdownloader_button_cancel_download=2131624377;

  public static final int tt_appdownloader_button_queue_for_wifi=2131624378;

  public static final int tt_appdownloader_button_start_now=2131624379;

  public static final int tt_appdownloader_download_percent=2131624380;

  public static final int tt_appdownloader_download_remaining=2131624381;

  public static final int tt_appdownloader_download_unknown_title=2131624382;

  public static final int tt_appdownloader_duration_hours=2131624383;

  public static final int tt_appdownloader_duration_minutes=2131624384;

  public static final int tt_appdownloader_duration_seconds=2131624385;

  public static final int tt_appdownloader_jump_unknown_source=2131624386;

  public static final int tt_appdownloader_label_cancel=2131624387;

  public static final int tt_appdownloader_label_cancel_directly=2131624388;

  public static final int tt_appdownloader_label_ok=2131624389;

  public static final int tt_appdownloader_label_reserve_wifi=2131624390;

  /**
   * notification_download (2131624391) sorts just before notification_download_complete_open
   * (2131624392), because a name that is a prefix of another comes first.
   */
  public static final int tt_appdownloader_notification_download=2131624391;

  public static final int tt_appdownloader_notification_download_complete_open=2131624392;

  public static final int tt_appdownloader_notification_download_complete_with_install=2131624393;

  public static final int tt_appdownloader_notification_download_complete_without_install=2131624394;

  public static final int tt_appdownloader_notification_download_continue=2131624395;

  public static final int tt_appdownloader_notification_download_delete=2131624396;

  public static final int tt_appdownloader_notification_download_failed=2131624397;

  public static final int tt_appdownloader_notification_download_install=2131624398;

  public static final int tt_appdownloader_notification_download_open=2131624399;

  public static final int tt_appdownloader_notification_download_pause=2131624400;

  public static final int tt_appdownloader_notification_download_restart=2131624401;

  public static final int tt_appdownloader_notification_download_resume=2131624402;

  public static final int tt_appdownloader_notification_download_space_failed=2131624403;

  public static final int tt_appdownloader_notification_download_waiting_net=2131624404;

  public static final int tt_appdownloader_notification_download_waiting_wifi=2131624405;

  public static final int tt_appdownloader_notification_downloading=2131624406;

  public static final int tt_appdownloader_notification_install_finished_open=2131624407;

  public static final int tt_appdownloader_notification_insufficient_space_error=2131624408;

  public static final int tt_appdownloader_notification_need_wifi_for_size=2131624409;

  public static final int tt_appdownloader_notification_no_internet_error=2131624410;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net=2131624411;

  public static final int tt_appdownloader_notification_paused_in_background=2131624412;

  public static final int tt_appdownloader_notification_pausing=2131624413;

  public static final int tt_appdownloader_notification_prepare=2131624414;

  public static final int tt_appdownloader_notification_request_btn_no=2131624415;

  public static final int tt_appdownloader_notification_request_btn_yes=2131624416;

  public static final int tt_appdownloader_notification_request_message=2131624417;

  public static final int tt_appdownloader_notification_request_title=2131624418;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler=2131624419;

  public static final int tt_appdownloader_resume_in_wifi=2131624420;

  public static final int tt_appdownloader_tip=2131624421;

  public static final int tt_appdownloader_wifi_recommended_body=2131624422;

  public static final int tt_appdownloader_wifi_recommended_title=2131624423;

  public static final int tt_appdownloader_wifi_required_body=2131624424;

  public static final int tt_appdownloader_wifi_required_title=2131624425;

  /**
   * The 28 txt_ values run from 2131624426 to 2131624453, with no gap after
   * tt_appdownloader_wifi_required_title (2131624425).
   */
  public static final int txt_about_update=2131624426;

  public static final int txt_contract_hint=2131624427;

  public static final int txt_copyright=2131624428;

  public static final int txt_dialog_permission_cancel=2131624429;

  public static final int txt_dialog_permission_setting=2131624430;

  public static final int txt_dialog_permission_title=2131624431;

  public static final int txt_feedback_contract=2131624432;

  public static final int txt_feedback_hint=2131624433;

  public static final int txt_feedback_tips=2131624434;

  public static final int txt_format_version=2131624435;

  public static final int txt_location_tips=2131624436;

  public static final int txt_mine_about=2131624437;

  public static final int txt_mine_feedback=2131624438;

  public static final int txt_mine_setting=2131624439;

  public static final int txt_mine_title=2131624440;

  public static final int txt_net_server_broken=2131624441;

  public static final int txt_net_socket_timeout=2131624442;

  public static final int txt_no_network_tips=2131624443;

  public static final int txt_no_update=2131624444;

  public static final int txt_perir_tips=2131624445;

  public static final int txt_permission_ir=2131624446;

  public static final int txt_permission_location=2131624447;

  public static final int txt_permission_open_tips=2131624448;

  public static final int txt_permission_storage=2131624449;

  public static final int txt_policy_tips_one=2131624450;

  public static final int txt_policy_tips_two=2131624451;

  public static final int txt_storage_tips=2131624452;

  public static final int txt_submit=2131624453;

  /**
   * user_contract (2131624455) is 2 above txt_submit (2131624453) and holds the largest value in
   * the class.
   */
  public static final int user_contract=2131624455;
}
