/*
 * Holds a fixed set of named int constants, grouped by name prefix, so other code can refer to
 * each number by name instead of writing it out. There are no methods and no mutable state: each
 * field is set once and never changes. Most fields are compile-time constants written in their
 * declarations, while six are blank finals filled in by the static initializer at the end, which
 * makes reads of those six ordinary static field accesses that load this class. Values rise
 * strictly down the list, so no two fields share a value.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; with no methods, its only use is as a holder whose
 * fields are read statically.
 */
public final class DimenIds {
    /**
     * Because this field is static final and initialized with a constant expression, javac copies
     * 2131165946 into every class that reads it, so callers compiled earlier keep the old number
     * until they are recompiled if this value changes. The same holds for every field here that
     * has an initializer in its declaration.
     */
    public static final int abc_action_bar_content_inset_material = 2131165946;
    public static final int abc_action_bar_content_inset_with_nav = 2131165947;
    public static final int abc_action_bar_default_height_material = 2131165948;
    public static final int abc_action_bar_default_padding_end_material = 2131165949;
    public static final int abc_action_bar_default_padding_start_material = 2131165950;
    public static final int abc_action_bar_elevation_material = 2131165951;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165952;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165953;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165954;
    public static final int abc_action_bar_stacked_max_height = 2131165955;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165956;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165957;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165958;
    public static final int abc_action_button_min_height_material = 2131165959;
    public static final int abc_action_button_min_width_material = 2131165960;
    public static final int abc_action_button_min_width_overflow_material = 2131165961;
    public static final int abc_alert_dialog_button_bar_height = 2131165962;
    public static final int abc_alert_dialog_button_dimen = 2131165963;
    public static final int abc_button_inset_horizontal_material = 2131165964;
    public static final int abc_button_inset_vertical_material = 2131165965;
    public static final int abc_button_padding_horizontal_material = 2131165966;
    public static final int abc_button_padding_vertical_material = 2131165967;
    public static final int abc_cascading_menus_min_smallest_width = 2131165968;
    public static final int abc_config_prefDialogWidth = 2131165969;
    public static final int abc_control_corner_material = 2131165970;
    public static final int abc_control_inset_material = 2131165971;
    public static final int abc_control_padding_material = 2131165972;
    public static final int abc_dialog_corner_radius_material = 2131165973;
    public static final int abc_dialog_fixed_height_major = 2131165974;
    public static final int abc_dialog_fixed_height_minor = 2131165975;
    public static final int abc_dialog_fixed_width_major = 2131165976;
    public static final int abc_dialog_fixed_width_minor = 2131165977;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165978;
    public static final int abc_dialog_list_padding_top_no_title = 2131165979;
    public static final int abc_dialog_min_width_major = 2131165980;
    public static final int abc_dialog_min_width_minor = 2131165981;
    public static final int abc_dialog_padding_material = 2131165982;
    public static final int abc_dialog_padding_top_material = 2131165983;
    public static final int abc_dialog_title_divider_material = 2131165984;
    public static final int abc_disabled_alpha_material_dark = 2131165985;
    public static final int abc_disabled_alpha_material_light = 2131165986;
    public static final int abc_dropdownitem_icon_width = 2131165987;
    public static final int abc_dropdownitem_text_padding_left = 2131165988;
    public static final int abc_dropdownitem_text_padding_right = 2131165989;
    public static final int abc_edit_text_inset_bottom_material = 2131165990;
    public static final int abc_edit_text_inset_horizontal_material = 2131165991;
    public static final int abc_edit_text_inset_top_material = 2131165992;
    /**
     * This value, 2131165993, is followed by 2131165997 on the next field, so the sequence is not
     * contiguous and code must not derive one field from another by adding an offset.
     */
    public static final int abc_floating_window_z = 2131165993;
    public static final int abc_list_item_padding_horizontal_material = 2131165997;
    public static final int abc_panel_menu_list_width = 2131165998;
    public static final int abc_progress_bar_height_material = 2131165999;
    public static final int abc_search_view_preferred_height = 2131166000;
    public static final int abc_search_view_preferred_width = 2131166001;
    public static final int abc_seekbar_track_background_height_material = 2131166002;
    public static final int abc_seekbar_track_progress_height_material = 2131166003;
    public static final int abc_select_dialog_padding_start_material = 2131166004;
    /**
     * The step from 2131166004 on the previous field to 2131166008 here is another jump of four,
     * so neighbors in the list are not always one apart.
     */
    public static final int abc_switch_padding = 2131166008;
    public static final int abc_text_size_body_1_material = 2131166009;
    public static final int abc_text_size_body_2_material = 2131166010;
    public static final int abc_text_size_button_material = 2131166011;
    public static final int abc_text_size_caption_material = 2131166012;
    public static final int abc_text_size_display_1_material = 2131166013;
    public static final int abc_text_size_display_2_material = 2131166014;
    public static final int abc_text_size_display_3_material = 2131166015;
    public static final int abc_text_size_display_4_material = 2131166016;
    public static final int abc_text_size_headline_material = 2131166017;
    public static final int abc_text_size_large_material = 2131166018;
    public static final int abc_text_size_medium_material = 2131166019;
    public static final int abc_text_size_menu_header_material = 2131166020;
    public static final int abc_text_size_menu_material = 2131166021;
    public static final int abc_text_size_small_material = 2131166022;
    public static final int abc_text_size_subhead_material = 2131166023;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166024;
    public static final int abc_text_size_title_material = 2131166025;
    public static final int abc_text_size_title_material_toolbar = 2131166026;
    /**
     * The compat_ group starts at 2131166118, which is 92 above the last abc_ value of 2131166026,
     * so groups keep ascending order but are spaced apart.
     */
    public static final int compat_button_inset_horizontal_material = 2131166118;
    public static final int compat_button_inset_vertical_material = 2131166119;
    public static final int compat_button_padding_horizontal_material = 2131166120;
    public static final int compat_button_padding_vertical_material = 2131166121;
    public static final int compat_control_corner_material = 2131166122;
    public static final int compat_notification_large_icon_max_height = 2131166123;
    public static final int compat_notification_large_icon_max_width = 2131166124;
    public static final int disabled_alpha_material_dark = 2131166240;
    public static final int disabled_alpha_material_light = 2131166241;
    public static final int fastscroll_default_thickness = 2131166328;
    public static final int fastscroll_margin = 2131166329;
    public static final int fastscroll_minimum_range = 2131166330;
    public static final int highlight_alpha_material_colored = 2131166454;
    public static final int highlight_alpha_material_dark = 2131166455;
    public static final int highlight_alpha_material_light = 2131166456;
    public static final int hint_alpha_material_dark = 2131166457;
    public static final int hint_alpha_material_light = 2131166458;
    public static final int hint_pressed_alpha_material_dark = 2131166459;
    public static final int hint_pressed_alpha_material_light = 2131166460;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166465;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166466;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166467;
    /**
     * These six are blank finals: they have no initializer, so Java requires the static block
     * below to assign each exactly once, and the compiler rejects a read by simple name before
     * that assignment. Since they are not constant expressions, they cannot be used as case labels
     * in a switch, and other classes read them at run time instead of inlining them.
     */
    public static final int mr_controller_volume_group_list_item_height;
    public static final int mr_controller_volume_group_list_item_icon_size;
    public static final int mr_controller_volume_group_list_max_height;
    public static final int mr_controller_volume_group_list_padding_top;
    public static final int mr_dialog_fixed_width_major;
    public static final int mr_dialog_fixed_width_minor;
    /**
     * Declaration-time constants resume here, and 2131166957 lies above the last value set in the
     * static block, 2131166748, so the ascending order holds across the whole list.
     */
    public static final int notification_action_icon_size = 2131166957;
    public static final int notification_action_text_size = 2131166958;
    public static final int notification_big_circle_margin = 2131166959;
    public static final int notification_content_margin_start = 2131166960;
    public static final int notification_large_icon_height = 2131166961;
    public static final int notification_large_icon_width = 2131166962;
    public static final int notification_main_column_padding_top = 2131166963;
    public static final int notification_media_narrow_margin = 2131166964;
    public static final int notification_right_icon_size = 2131166965;
    public static final int notification_right_side_padding_top = 2131166966;
    public static final int notification_small_icon_background_padding = 2131166967;
    public static final int notification_small_icon_size_as_large = 2131166968;
    public static final int notification_subtext_size = 2131166969;
    public static final int notification_top_pad = 2131166970;
    public static final int notification_top_pad_large_text = 2131166971;
    public static final int tooltip_corner_radius = 2131167368;
    public static final int tooltip_horizontal_padding = 2131167369;
    public static final int tooltip_margin = 2131167370;
    public static final int tooltip_precise_anchor_extra_offset = 2131167371;
    public static final int tooltip_precise_anchor_threshold = 2131167372;
    /**
     * Value 2131167374 follows 2131167372 on the previous field and skips one number, so the
     * tooltip values are ascending but not consecutive.
     */
    public static final int tooltip_vertical_padding = 2131167374;
    public static final int tooltip_y_offset_non_touch = 2131167375;
    public static final int tooltip_y_offset_touch = 2131167376;

    static {
        // Runs once when the class is initialized and assigns the blank finals in declaration
        // order with the values 2131166743 through 2131166748, each one above the previous. A
        // first read of any of these six fields from another class triggers that initialization,
        // so this block runs before the read returns.
        mr_controller_volume_group_list_item_height = 2131166743;
        mr_controller_volume_group_list_item_icon_size = 2131166744;
        mr_controller_volume_group_list_max_height = 2131166745;
        mr_controller_volume_group_list_padding_top = 2131166746;
        mr_dialog_fixed_width_major = 2131166747;
        // This is the last assignment, and removing any of these six lines would leave that blank
        // final unassigned, so the class would fail to compile.
        mr_dialog_fixed_width_minor = 2131166748;
    }
}
