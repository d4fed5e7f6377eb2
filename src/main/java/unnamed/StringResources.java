/*
 * Defines int id constants, one per name, grouped by name prefix and listed in alphabetical order.
 * Every value shares the upper half 0x7f0e, and the low half rises with the name order, but the
 * steps between neighbours are not always 1, so no id can be worked out from its position in the
 * list. Most fields are compile-time constants; four are blank finals that the static initializer
 * at the end fills in, which changes how other classes read them.
 */
package unnamed;

/**
 * Final, with only static fields, so every value is read through the class name.
 */
public final class StringResources {

    /**
     * The ids from 0x7f0e0000 through 0x7f0e001a step by exactly 1, giving the 27 abc_ entries;
     * all values stay below 0x7fffffff, so they are positive ints, the first being 2131623936 in
     * decimal.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0000;
    public static final int abc_action_bar_up_description = 0x7f0e0001;
    public static final int abc_action_menu_overflow_description = 0x7f0e0002;
    public static final int abc_action_mode_done = 0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
    public static final int abc_capital_off = 0x7f0e0006;
    public static final int abc_capital_on = 0x7f0e0007;
    public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
    public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;
    public static final int abc_menu_function_shortcut_label = 0x7f0e000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;
    public static final int abc_menu_space_shortcut_label = 0x7f0e000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;
    public static final int abc_prepend_shortcut_label = 0x7f0e0011;
    public static final int abc_search_hint = 0x7f0e0012;
    public static final int abc_searchview_description_clear = 0x7f0e0013;
    public static final int abc_searchview_description_query = 0x7f0e0014;
    public static final int abc_searchview_description_search = 0x7f0e0015;
    public static final int abc_searchview_description_submit = 0x7f0e0016;
    public static final int abc_searchview_description_voice = 0x7f0e0017;
    public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
    public static final int abc_toolbar_collapse_description = 0x7f0e001a;
    public static final int androidx_startup = 0x7f0e001b;
    /**
     * The run breaks here: androidx_startup holds low half 0x001b, app_name jumps by 4 to 0x001f,
     * and the next field jumps by 9 to 0x0028, so code must look ids up by name rather than count
     * from a neighbour.
     */
    public static final int app_name = 0x7f0e001f;
    public static final int appbar_scrolling_view_behavior = 0x7f0e0028;
    public static final int bottom_sheet_behavior = 0x7f0e0029;
    public static final int bottomsheet_action_expand_halfway = 0x7f0e002a;
    /**
     * The four brvah_ entries run 0x002b to 0x002e, one step each after
     * bottomsheet_action_expand_halfway at 0x002a.
     */
    public static final int brvah_load_complete = 0x7f0e002b;
    public static final int brvah_load_end = 0x7f0e002c;
    public static final int brvah_load_failed = 0x7f0e002d;
    public static final int brvah_loading = 0x7f0e002e;
    public static final int character_counter_content_description = 0x7f0e002f;
    public static final int character_counter_overflowed_content_description = 0x7f0e0030;
    public static final int character_counter_pattern = 0x7f0e0031;
    public static final int chip_text = 0x7f0e0032;
    public static final int clear_text_end_icon_content_description = 0x7f0e0033;
    public static final int error_icon_content_description = 0x7f0e0034;
    public static final int exposed_dropdown_menu_content_description = 0x7f0e0035;
    public static final int fab_transformation_scrim_behavior = 0x7f0e0036;
    public static final int fab_transformation_sheet_behavior = 0x7f0e0037;
    public static final int fragmentation_stack_help = 0x7f0e0038;
    public static final int fragmentation_stack_view = 0x7f0e0039;
    /**
     * The low half steps by 2 here, from fragmentation_stack_view at 0x0039 to 0x003b; no field in
     * this class holds 0x003a.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e003b;
    public static final int icon_content_description = 0x7f0e003c;
    public static final int item_view_role_description = 0x7f0e003d;
    /**
     * The largest jump in the class: from item_view_role_description at 0x003d to 0x016a, a
     * difference of 0x12d, or 301. From here through privacy the 59 ids step by exactly 1.
     */
    public static final int material_clock_display_divider = 0x7f0e016a;
    public static final int material_clock_toggle_content_description = 0x7f0e016b;
    public static final int material_hour_selection = 0x7f0e016c;
    public static final int material_hour_suffix = 0x7f0e016d;
    public static final int material_minute_selection = 0x7f0e016e;
    public static final int material_minute_suffix = 0x7f0e016f;
    public static final int material_slider_range_end = 0x7f0e0170;
    public static final int material_slider_range_start = 0x7f0e0171;
    public static final int material_timepicker_am = 0x7f0e0172;
    public static final int material_timepicker_clock_mode_description = 0x7f0e0173;
    public static final int material_timepicker_hour = 0x7f0e0174;
    public static final int material_timepicker_minute = 0x7f0e0175;
    public static final int material_timepicker_pm = 0x7f0e0176;
    public static final int material_timepicker_select_time = 0x7f0e0177;
    public static final int material_timepicker_text_input_mode_description = 0x7f0e0178;
    /**
     * The mtrl_ entries span 0x0179 through 0x019b, 35 consecutive ids, the second largest prefix
     * group after tt_appdownloader_.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f0e0179;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0e017a;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0e017b;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0e017c;
    public static final int mtrl_picker_a11y_next_month = 0x7f0e017d;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0e017e;
    public static final int mtrl_picker_announce_current_selection = 0x7f0e017f;
    public static final int mtrl_picker_cancel = 0x7f0e0180;
    public static final int mtrl_picker_confirm = 0x7f0e0181;
    public static final int mtrl_picker_date_header_selected = 0x7f0e0182;
    public static final int mtrl_picker_date_header_title = 0x7f0e0183;
    public static final int mtrl_picker_date_header_unselected = 0x7f0e0184;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0e0185;
    public static final int mtrl_picker_invalid_format = 0x7f0e0186;
    public static final int mtrl_picker_invalid_format_example = 0x7f0e0187;
    public static final int mtrl_picker_invalid_format_use = 0x7f0e0188;
    public static final int mtrl_picker_invalid_range = 0x7f0e0189;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0e018a;
    public static final int mtrl_picker_out_of_range = 0x7f0e018b;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0e018c;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0e018d;
    public static final int mtrl_picker_range_header_selected = 0x7f0e018e;
    public static final int mtrl_picker_range_header_title = 0x7f0e018f;
    public static final int mtrl_picker_range_header_unselected = 0x7f0e0190;
    public static final int mtrl_picker_save = 0x7f0e0191;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0e0192;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0e0193;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0e0194;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0e0195;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0e0196;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0e0197;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0e0198;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0e0199;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0e019a;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0e019b;
    /**
     * The password_ and path_ entries carry on straight from mtrl_ at 0x019c, sorting path_ after
     * password_ because the letter s comes before t at the fourth position.
     */
    public static final int password_toggle_content_description = 0x7f0e019c;
    public static final int path_password_eye = 0x7f0e019d;
    public static final int path_password_eye_mask_strike_through = 0x7f0e019e;
    public static final int path_password_eye_mask_visible = 0x7f0e019f;
    public static final int path_password_strike_through = 0x7f0e01a0;
    /**
     * The three policy_ entries and privacy close the consecutive run at 0x01a4.
     */
    public static final int policy_agree = 0x7f0e01a1;
    public static final int policy_disagree = 0x7f0e01a2;
    public static final int policy_title = 0x7f0e01a3;
    public static final int privacy = 0x7f0e01a4;

    /**
     * search_menu_title is 0x01a6, two above privacy; no field here holds 0x01a5. From this value
     * the ids step by exactly 1 all the way to txt_submit at 0x0205, a run of 96.
     */
    public static final int search_menu_title = 0x7f0e01a6;
    /**
     * The 17 srl_ entries occupy 0x01a7 to 0x01b7, with footer names before header names as the
     * alphabetical order puts them.
     */
    public static final int srl_component_falsify = 0x7f0e01a7;
    public static final int srl_content_empty = 0x7f0e01a8;
    public static final int srl_footer_failed = 0x7f0e01a9;
    public static final int srl_footer_finish = 0x7f0e01aa;
    public static final int srl_footer_loading = 0x7f0e01ab;
    public static final int srl_footer_nothing = 0x7f0e01ac;
    public static final int srl_footer_pulling = 0x7f0e01ad;
    public static final int srl_footer_refreshing = 0x7f0e01ae;
    public static final int srl_footer_release = 0x7f0e01af;
    public static final int srl_header_failed = 0x7f0e01b0;
    public static final int srl_header_finish = 0x7f0e01b1;
    public static final int srl_header_loading = 0x7f0e01b2;
    public static final int srl_header_pulling = 0x7f0e01b3;
    public static final int srl_header_refreshing = 0x7f0e01b4;
    public static final int srl_header_release = 0x7f0e01b5;
    public static final int srl_header_secondary = 0x7f0e01b6;
    public static final int srl_header_update = 0x7f0e01b7;
    public static final int status_bar_notification_info_overflow = 0x7f0e01b8;
    /**
     * The tt_appdownloader_ group is the largest, 49 ids from 0x01b9 to 0x01e9, continuing one
     * step after status_bar_notification_info_overflow. Sorting compares whole names, so
     * notification_download_complete_open comes before
     * notification_download_complete_with_install.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f0e01b9;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0e01ba;
    public static final int tt_appdownloader_button_start_now = 0x7f0e01bb;
    public static final int tt_appdownloader_download_percent = 0x7f0e01bc;
    public static final int tt_appdownloader_download_remaining = 0x7f0e01bd;
    public static final int tt_appdownloader_download_unknown_title = 0x7f0e01be;
    public static final int tt_appdownloader_duration_hours = 0x7f0e01bf;
    public static final int tt_appdownloader_duration_minutes = 0x7f0e01c0;
    public static final int tt_appdownloader_duration_seconds = 0x7f0e01c1;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f0e01c2;
    public static final int tt_appdownloader_label_cancel = 0x7f0e01c3;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f0e01c4;
    public static final int tt_appdownloader_label_ok = 0x7f0e01c5;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f0e01c6;
    public static final int tt_appdownloader_notification_download = 0x7f0e01c7;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f0e01c8;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0e01c9;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0e01ca;
    public static final int tt_appdownloader_notification_download_continue = 0x7f0e01cb;
    public static final int tt_appdownloader_notification_download_delete = 0x7f0e01cc;
    public static final int tt_appdownloader_notification_download_failed = 0x7f0e01cd;
    public static final int tt_appdownloader_notification_download_install = 0x7f0e01ce;
    public static final int tt_appdownloader_notification_download_open = 0x7f0e01cf;
    public static final int tt_appdownloader_notification_download_pause = 0x7f0e01d0;
    public static final int tt_appdownloader_notification_download_restart = 0x7f0e01d1;
    public static final int tt_appdownloader_notification_download_resume = 0x7f0e01d2;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f0e01d3;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0e01d4;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0e01d5;
    public static final int tt_appdownloader_notification_downloading = 0x7f0e01d6;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f0e01d7;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0e01d8;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0e01d9;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f0e01da;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0e01db;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f0e01dc;
    public static final int tt_appdownloader_notification_pausing = 0x7f0e01dd;
    public static final int tt_appdownloader_notification_prepare = 0x7f0e01de;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f0e01df;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0e01e0;
    public static final int tt_appdownloader_notification_request_message = 0x7f0e01e1;
    public static final int tt_appdownloader_notification_request_title = 0x7f0e01e2;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0e01e3;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f0e01e4;
    public static final int tt_appdownloader_tip = 0x7f0e01e5;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f0e01e6;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f0e01e7;
    public static final int tt_appdownloader_wifi_required_body = 0x7f0e01e8;
    public static final int tt_appdownloader_wifi_required_title = 0x7f0e01e9;

    /**
     * The txt_ group runs from 0x01ea to 0x0205, 28 ids. Four of them are assigned in the static
     * block instead of here, yet their values still fall in sequence with their neighbours.
     */
    public static final int txt_about_update = 0x7f0e01ea;
    public static final int txt_contract_hint = 0x7f0e01eb;
    public static final int txt_copyright = 0x7f0e01ec;
    public static final int txt_dialog_permission_cancel = 0x7f0e01ed;
    public static final int txt_dialog_permission_setting = 0x7f0e01ee;
    public static final int txt_dialog_permission_title = 0x7f0e01ef;
    public static final int txt_feedback_contract = 0x7f0e01f0;
    public static final int txt_feedback_hint = 0x7f0e01f1;
    /**
     * Blank final: with no value here, Java requires exactly one assignment to it in a static
     * initializer. Such a field is not a constant variable, so other classes read it at run time
     * instead of having the value copied in when they compile, and it cannot be used as a switch
     * case label.
     */
    public static final int txt_feedback_tips;
    public static final int txt_format_version;
    public static final int txt_location_tips = 0x7f0e01f4;
    /**
     * Like txt_feedback_tips, filled in by the static block with 0x01f5, which sits between
     * txt_location_tips at 0x01f4 and txt_mine_setting at 0x01f7.
     */
    public static final int txt_mine_about;
    public static final int txt_mine_feedback;
    public static final int txt_mine_setting = 0x7f0e01f7;
    public static final int txt_mine_title = 0x7f0e01f8;
    public static final int txt_net_server_broken = 0x7f0e01f9;
    public static final int txt_net_socket_timeout = 0x7f0e01fa;
    public static final int txt_no_network_tips = 0x7f0e01fb;
    public static final int txt_no_update = 0x7f0e01fc;
    public static final int txt_perir_tips = 0x7f0e01fd;
    public static final int txt_permission_ir = 0x7f0e01fe;
    public static final int txt_permission_location = 0x7f0e01ff;
    public static final int txt_permission_open_tips = 0x7f0e0200;
    public static final int txt_permission_storage = 0x7f0e0201;
    public static final int txt_policy_tips_one = 0x7f0e0202;
    public static final int txt_policy_tips_two = 0x7f0e0203;
    public static final int txt_storage_tips = 0x7f0e0204;
    public static final int txt_submit = 0x7f0e0205;
    /**
     * user_contract is 0x0207, two above txt_submit, and no field here holds 0x0206; it is the
     * last and highest id in the class.
     */
    public static final int user_contract = 0x7f0e0207;

    static {
        // Reading this field from another class first triggers class initialization, so such a
        // read sees 0x7f0e01f2 and not the default 0.
        txt_feedback_tips = 0x7f0e01f2;
        txt_format_version = 0x7f0e01f3;
        txt_mine_about = 0x7f0e01f5;
        txt_mine_feedback = 0x7f0e01f6;
    }
}
