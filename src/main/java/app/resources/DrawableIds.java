/*
 * Declares a flat table of named int constants, all public static final fields, with no methods,
 * state or logic beyond the values. Callers read a field by name and pass the int along; nothing
 * here looks a value up, checks it, or maps a number back to a name. Every value shares the upper
 * half 0x7f08, and values rise strictly in declaration order, so no two fields are equal and the
 * names also appear in alphabetical order. Many names form numbered or dark/light runs, and the
 * comments below mark where plain arithmetic across a run holds and where it breaks.
 */
package app.resources;

/**
 * Final, so it cannot be extended. Each field is a constant variable, so Java copies its value
 * into every class that reads it at compile time; a value changed here reaches other code only
 * after that code is recompiled. Because the fields are constant expressions they may also be used
 * as case labels in a switch on an int, where the compiler rejects two labels with the same value.
 * All fields are plain int, so the compiler cannot tell one of these from any other int.
 */
public final class DrawableIds {
    /**
     * Lowest value in the table; no field here holds any value from 0x7f080000 to 0x7f080006.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * No field holds 0x7f08000b, so abc_btn_check_material + 1 is not a declared value; this field
     * sits at + 2 instead.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    /**
     * Same gap as the check series: 0x7f080011 is unassigned, so abc_btn_radio_material + 2 gives
     * this field.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The suffixes 00001 and 00012 do not give offsets: these two fields are consecutive,
     * 0x7f080014 and 0x7f080015.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    /**
     * The three abc_cab fields are consecutive, 0x7f080016 to 0x7f080018, in name order.
     */
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    /**
     * The abc_ic fields run without gaps from 0x7f08001c to 0x7f080028, one value per field.
     */
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    /**
     * The holo list fields run without gaps from 0x7f080029 to 0x7f080036; dark and light variants
     * are not laid out as a fixed offset from each other across the block, so pair them by name,
     * not by adding a number.
     */
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    /**
     * The three rating bar fields are consecutive, 0x7f080039 to 0x7f08003b.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    /**
     * As with the switch fields, the suffixes 000 and 005 are not offsets: the two fields differ
     * by exactly one, 0x7f08003d and 0x7f08003e.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * No field holds 0x7f080046 or 0x7f080047, so this value is
     * abc_spinner_textfield_background_material + 3.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * No field holds 0x7f08004d to 0x7f08004f; this value is abc_text_cursor_material + 4.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    /**
     * Highest abc_ value; the next field jumps from 0x7f080055 to 0x7f08013a, so the abc_ block
     * cannot be walked by adding one past this point.
     */
    public static final int abc_vector_test = 0x7f080055;
    /**
     * Dark comes first and light = dark + 1 here (0x7f08013a, 0x7f08013b); the same holds for the
     * close, media, ic_mr_button, tv and mr_ pairs below, but not for every dark/light pair.
     */
    public static final int ic_audiotrack_dark = 0x7f08013a;
    public static final int ic_audiotrack_light = 0x7f08013b;
    /**
     * Follows a gap: no field holds 0x7f08013c to 0x7f080157.
     */
    public static final int ic_dialog_close_dark = 0x7f080158;
    public static final int ic_dialog_close_light = 0x7f080159;
    /**
     * ic_group_collapse_NN = ic_group_collapse_00 + NN for NN from 00 to 15, with NN read as
     * decimal; for example _05 is 0x7f08015d + 5 = 0x7f080162 and _10 is 0x7f08015d + 10 =
     * 0x7f080167.
     */
    public static final int ic_group_collapse_00 = 0x7f08015d;
    public static final int ic_group_collapse_01 = 0x7f08015e;
    public static final int ic_group_collapse_02 = 0x7f08015f;
    public static final int ic_group_collapse_03 = 0x7f080160;
    public static final int ic_group_collapse_04 = 0x7f080161;
    public static final int ic_group_collapse_05 = 0x7f080162;
    public static final int ic_group_collapse_06 = 0x7f080163;
    public static final int ic_group_collapse_07 = 0x7f080164;
    public static final int ic_group_collapse_08 = 0x7f080165;
    public static final int ic_group_collapse_09 = 0x7f080166;
    public static final int ic_group_collapse_10 = 0x7f080167;
    public static final int ic_group_collapse_11 = 0x7f080168;
    public static final int ic_group_collapse_12 = 0x7f080169;
    public static final int ic_group_collapse_13 = 0x7f08016a;
    public static final int ic_group_collapse_14 = 0x7f08016b;
    public static final int ic_group_collapse_15 = 0x7f08016c;
    /**
     * Starts right after ic_group_collapse_15 (0x7f08016c to 0x7f08016d), so ic_group_expand_00 =
     * ic_group_collapse_00 + 16, and ic_group_expand_NN = ic_group_expand_00 + NN for NN from 00
     * to 15.
     */
    public static final int ic_group_expand_00 = 0x7f08016d;
    public static final int ic_group_expand_01 = 0x7f08016e;
    public static final int ic_group_expand_02 = 0x7f08016f;
    public static final int ic_group_expand_03 = 0x7f080170;
    public static final int ic_group_expand_04 = 0x7f080171;
    public static final int ic_group_expand_05 = 0x7f080172;
    public static final int ic_group_expand_06 = 0x7f080173;
    public static final int ic_group_expand_07 = 0x7f080174;
    public static final int ic_group_expand_08 = 0x7f080175;
    public static final int ic_group_expand_09 = 0x7f080176;
    public static final int ic_group_expand_10 = 0x7f080177;
    public static final int ic_group_expand_11 = 0x7f080178;
    public static final int ic_group_expand_12 = 0x7f080179;
    public static final int ic_group_expand_13 = 0x7f08017a;
    public static final int ic_group_expand_14 = 0x7f08017b;
    public static final int ic_group_expand_15 = 0x7f08017c;
    /**
     * Three dark/light pairs in a row, each light = dark + 1, and each pair directly follows the
     * one before: pause 0x7f080186, play 0x7f080188, stop 0x7f08018a. No field holds 0x7f08017d to
     * 0x7f080185.
     */
    public static final int ic_media_pause_dark = 0x7f080186;
    public static final int ic_media_pause_light = 0x7f080187;
    public static final int ic_media_play_dark = 0x7f080188;
    public static final int ic_media_play_light = 0x7f080189;
    public static final int ic_media_stop_dark = 0x7f08018a;
    public static final int ic_media_stop_light = 0x7f08018b;
    /**
     * For frame n from 0 to 30, ic_mr_button_connected_n_dark = 0x7f080190 + 2n and the light
     * field is that value + 1; for example n = 12 gives 0x7f080190 + 24 = 0x7f0801a8 and
     * 0x7f0801a9. That makes 31 frames and 62 fields, ending at 0x7f0801cd. No field holds
     * 0x7f08018c to 0x7f08018f.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f080190;
    public static final int ic_mr_button_connected_00_light = 0x7f080191;
    public static final int ic_mr_button_connected_01_dark = 0x7f080192;
    public static final int ic_mr_button_connected_01_light = 0x7f080193;
    public static final int ic_mr_button_connected_02_dark = 0x7f080194;
    public static final int ic_mr_button_connected_02_light = 0x7f080195;
    public static final int ic_mr_button_connected_03_dark = 0x7f080196;
    public static final int ic_mr_button_connected_03_light = 0x7f080197;
    public static final int ic_mr_button_connected_04_dark = 0x7f080198;
    public static final int ic_mr_button_connected_04_light = 0x7f080199;
    public static final int ic_mr_button_connected_05_dark = 0x7f08019a;
    public static final int ic_mr_button_connected_05_light = 0x7f08019b;
    public static final int ic_mr_button_connected_06_dark = 0x7f08019c;
    public static final int ic_mr_button_connected_06_light = 0x7f08019d;
    public static final int ic_mr_button_connected_07_dark = 0x7f08019e;
    public static final int ic_mr_button_connected_07_light = 0x7f08019f;
    public static final int ic_mr_button_connected_08_dark = 0x7f0801a0;
    public static final int ic_mr_button_connected_08_light = 0x7f0801a1;
    public static final int ic_mr_button_connected_09_dark = 0x7f0801a2;
    public static final int ic_mr_button_connected_09_light = 0x7f0801a3;
    public static final int ic_mr_button_connected_10_dark = 0x7f0801a4;
    public static final int ic_mr_button_connected_10_light = 0x7f0801a5;
    public static final int ic_mr_button_connected_11_dark = 0x7f0801a6;
    public static final int ic_mr_button_connected_11_light = 0x7f0801a7;
    public static final int ic_mr_button_connected_12_dark = 0x7f0801a8;
    public static final int ic_mr_button_connected_12_light = 0x7f0801a9;
    public static final int ic_mr_button_connected_13_dark = 0x7f0801aa;
    public static final int ic_mr_button_connected_13_light = 0x7f0801ab;
    public static final int ic_mr_button_connected_14_dark = 0x7f0801ac;
    public static final int ic_mr_button_connected_14_light = 0x7f0801ad;
    /**
     * The rule from frame 00 still applies: n = 15 gives 0x7f080190 + 30 = 0x7f0801ae.
     */
    public static final int ic_mr_button_connected_15_dark = 0x7f0801ae;
    public static final int ic_mr_button_connected_15_light = 0x7f0801af;
    public static final int ic_mr_button_connected_16_dark = 0x7f0801b0;
    public static final int ic_mr_button_connected_16_light = 0x7f0801b1;
    public static final int ic_mr_button_connected_17_dark = 0x7f0801b2;
    public static final int ic_mr_button_connected_17_light = 0x7f0801b3;
    public static final int ic_mr_button_connected_18_dark = 0x7f0801b4;
    public static final int ic_mr_button_connected_18_light = 0x7f0801b5;
    public static final int ic_mr_button_connected_19_dark = 0x7f0801b6;
    public static final int ic_mr_button_connected_19_light = 0x7f0801b7;
    public static final int ic_mr_button_connected_20_dark = 0x7f0801b8;
    public static final int ic_mr_button_connected_20_light = 0x7f0801b9;
    public static final int ic_mr_button_connected_21_dark = 0x7f0801ba;
    public static final int ic_mr_button_connected_21_light = 0x7f0801bb;
    public static final int ic_mr_button_connected_22_dark = 0x7f0801bc;
    public static final int ic_mr_button_connected_22_light = 0x7f0801bd;
    public static final int ic_mr_button_connected_23_dark = 0x7f0801be;
    public static final int ic_mr_button_connected_23_light = 0x7f0801bf;
    public static final int ic_mr_button_connected_24_dark = 0x7f0801c0;
    public static final int ic_mr_button_connected_24_light = 0x7f0801c1;
    public static final int ic_mr_button_connected_25_dark = 0x7f0801c2;
    public static final int ic_mr_button_connected_25_light = 0x7f0801c3;
    public static final int ic_mr_button_connected_26_dark = 0x7f0801c4;
    public static final int ic_mr_button_connected_26_light = 0x7f0801c5;
    public static final int ic_mr_button_connected_27_dark = 0x7f0801c6;
    public static final int ic_mr_button_connected_27_light = 0x7f0801c7;
    public static final int ic_mr_button_connected_28_dark = 0x7f0801c8;
    public static final int ic_mr_button_connected_28_light = 0x7f0801c9;
    public static final int ic_mr_button_connected_29_dark = 0x7f0801ca;
    public static final int ic_mr_button_connected_29_light = 0x7f0801cb;
    /**
     * Last connected frame; 0x7f080190 + 60 = 0x7f0801cc, light 0x7f0801cd.
     */
    public static final int ic_mr_button_connected_30_dark = 0x7f0801cc;
    public static final int ic_mr_button_connected_30_light = 0x7f0801cd;
    /**
     * Starts right after ic_mr_button_connected_30_light, so frame n gives
     * ic_mr_button_connecting_n_dark = 0x7f0801ce + 2n, with the light field one higher. The rule
     * holds across the carry into 0x7f080200: n = 25 gives 0x7f0801ce + 50 = 0x7f080200, and n =
     * 30 gives 0x7f08020a.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f0801ce;
    public static final int ic_mr_button_connecting_00_light = 0x7f0801cf;
    public static final int ic_mr_button_connecting_01_dark = 0x7f0801d0;
    public static final int ic_mr_button_connecting_01_light = 0x7f0801d1;
    public static final int ic_mr_button_connecting_02_dark = 0x7f0801d2;
    public static final int ic_mr_button_connecting_02_light = 0x7f0801d3;
    public static final int ic_mr_button_connecting_03_dark = 0x7f0801d4;
    public static final int ic_mr_button_connecting_03_light = 0x7f0801d5;
    public static final int ic_mr_button_connecting_04_dark = 0x7f0801d6;
    public static final int ic_mr_button_connecting_04_light = 0x7f0801d7;
    public static final int ic_mr_button_connecting_05_dark = 0x7f0801d8;
    public static final int ic_mr_button_connecting_05_light = 0x7f0801d9;
    public static final int ic_mr_button_connecting_06_dark = 0x7f0801da;
    public static final int ic_mr_button_connecting_06_light = 0x7f0801db;
    public static final int ic_mr_button_connecting_07_dark = 0x7f0801dc;
    public static final int ic_mr_button_connecting_07_light = 0x7f0801dd;
    public static final int ic_mr_button_connecting_08_dark = 0x7f0801de;
    public static final int ic_mr_button_connecting_08_light = 0x7f0801df;
    public static final int ic_mr_button_connecting_09_dark = 0x7f0801e0;
    public static final int ic_mr_button_connecting_09_light = 0x7f0801e1;
    public static final int ic_mr_button_connecting_10_dark = 0x7f0801e2;
    public static final int ic_mr_button_connecting_10_light = 0x7f0801e3;
    public static final int ic_mr_button_connecting_11_dark = 0x7f0801e4;
    public static final int ic_mr_button_connecting_11_light = 0x7f0801e5;
    public static final int ic_mr_button_connecting_12_dark = 0x7f0801e6;
    public static final int ic_mr_button_connecting_12_light = 0x7f0801e7;
    public static final int ic_mr_button_connecting_13_dark = 0x7f0801e8;
    public static final int ic_mr_button_connecting_13_light = 0x7f0801e9;
    public static final int ic_mr_button_connecting_14_dark = 0x7f0801ea;
    public static final int ic_mr_button_connecting_14_light = 0x7f0801eb;
    public static final int ic_mr_button_connecting_15_dark = 0x7f0801ec;
    public static final int ic_mr_button_connecting_15_light = 0x7f0801ed;
    public static final int ic_mr_button_connecting_16_dark = 0x7f0801ee;
    public static final int ic_mr_button_connecting_16_light = 0x7f0801ef;
    public static final int ic_mr_button_connecting_17_dark = 0x7f0801f0;
    public static final int ic_mr_button_connecting_17_light = 0x7f0801f1;
    public static final int ic_mr_button_connecting_18_dark = 0x7f0801f2;
    public static final int ic_mr_button_connecting_18_light = 0x7f0801f3;
    public static final int ic_mr_button_connecting_19_dark = 0x7f0801f4;
    public static final int ic_mr_button_connecting_19_light = 0x7f0801f5;
    public static final int ic_mr_button_connecting_20_dark = 0x7f0801f6;
    public static final int ic_mr_button_connecting_20_light = 0x7f0801f7;
    public static final int ic_mr_button_connecting_21_dark = 0x7f0801f8;
    public static final int ic_mr_button_connecting_21_light = 0x7f0801f9;
    public static final int ic_mr_button_connecting_22_dark = 0x7f0801fa;
    public static final int ic_mr_button_connecting_22_light = 0x7f0801fb;
    public static final int ic_mr_button_connecting_23_dark = 0x7f0801fc;
    public static final int ic_mr_button_connecting_23_light = 0x7f0801fd;
    public static final int ic_mr_button_connecting_24_dark = 0x7f0801fe;
    public static final int ic_mr_button_connecting_24_light = 0x7f0801ff;
    /**
     * First value whose third hex byte from the right is 02 rather than 01; this is plain integer
     * order, as n = 25 in the rule above shows.
     */
    public static final int ic_mr_button_connecting_25_dark = 0x7f080200;
    public static final int ic_mr_button_connecting_25_light = 0x7f080201;
    public static final int ic_mr_button_connecting_26_dark = 0x7f080202;
    public static final int ic_mr_button_connecting_26_light = 0x7f080203;
    public static final int ic_mr_button_connecting_27_dark = 0x7f080204;
    public static final int ic_mr_button_connecting_27_light = 0x7f080205;
    public static final int ic_mr_button_connecting_28_dark = 0x7f080206;
    public static final int ic_mr_button_connecting_28_light = 0x7f080207;
    public static final int ic_mr_button_connecting_29_dark = 0x7f080208;
    public static final int ic_mr_button_connecting_29_light = 0x7f080209;
    public static final int ic_mr_button_connecting_30_dark = 0x7f08020a;
    public static final int ic_mr_button_connecting_30_light = 0x7f08020b;
    /**
     * These two pairs follow the connecting frames directly, so ic_mr_button_disabled_dark =
     * ic_mr_button_connecting_30_light + 1.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f08020c;
    public static final int ic_mr_button_disabled_light = 0x7f08020d;
    public static final int ic_mr_button_disconnected_dark = 0x7f08020e;
    public static final int ic_mr_button_disconnected_light = 0x7f08020f;
    /**
     * Has no dark/light partner. After it, no field holds 0x7f080211 to 0x7f08023d.
     */
    public static final int ic_mr_button_grey = 0x7f080210;
    /**
     * Here light = dark + 1 does not hold: speaker_dark is 0x7f08023e and speaker_light is
     * 0x7f080241, with the speaker_group pair (0x7f08023f, 0x7f080240) between them because the
     * fields follow name order. The tv pair after them is adjacent again.
     */
    public static final int ic_vol_type_speaker_dark = 0x7f08023e;
    public static final int ic_vol_type_speaker_group_dark = 0x7f08023f;
    public static final int ic_vol_type_speaker_group_light = 0x7f080240;
    public static final int ic_vol_type_speaker_light = 0x7f080241;
    public static final int ic_vol_type_tv_dark = 0x7f080242;
    public static final int ic_vol_type_tv_light = 0x7f080243;
    /**
     * No field holds 0x7f080244 to 0x7f08025e. From here to mr_vol_type_audiotrack_light the
     * values run without gaps from 0x7f08025f to 0x7f080272, mostly as dark/light pairs with light
     * = dark + 1.
     */
    public static final int mr_button_connected_dark = 0x7f08025f;
    public static final int mr_button_connected_light = 0x7f080260;
    public static final int mr_button_connecting_dark = 0x7f080261;
    public static final int mr_button_connecting_light = 0x7f080262;
    /**
     * Sorts after the connected and connecting pairs, so mr_button_dark is 0x7f080263, not the
     * first mr_button field.
     */
    public static final int mr_button_dark = 0x7f080263;
    public static final int mr_button_light = 0x7f080264;
    public static final int mr_dialog_close_dark = 0x7f080265;
    public static final int mr_dialog_close_light = 0x7f080266;
    public static final int mr_dialog_material_background_dark = 0x7f080267;
    public static final int mr_dialog_material_background_light = 0x7f080268;
    /**
     * The two mr_group fields have no dark/light variants and are consecutive, 0x7f080269 and
     * 0x7f08026a; they sit between pairs and shift the even/odd position of the pairs after them.
     */
    public static final int mr_group_collapse = 0x7f080269;
    public static final int mr_group_expand = 0x7f08026a;
    /**
     * After the unpaired group fields, dark values here are odd in their last digit (0x7f08026b,
     * 0x7f08026d, 0x7f08026f), unlike the earlier media pairs, so parity does not tell dark from
     * light.
     */
    public static final int mr_media_pause_dark = 0x7f08026b;
    public static final int mr_media_pause_light = 0x7f08026c;
    public static final int mr_media_play_dark = 0x7f08026d;
    public static final int mr_media_play_light = 0x7f08026e;
    public static final int mr_media_stop_dark = 0x7f08026f;
    public static final int mr_media_stop_light = 0x7f080270;
    /**
     * Highest mr_ value, 0x7f080272; no field holds 0x7f080273 to 0x7f080284.
     */
    public static final int mr_vol_type_audiotrack_dark = 0x7f080271;
    public static final int mr_vol_type_audiotrack_light = 0x7f080272;
    /**
     * Twelve fields from here to notify_panel_notification_icon_bg run without gaps from
     * 0x7f080285 to 0x7f080290 (0x7f080285 + 11), with no dark/light pairing.
     */
    public static final int notification_action_background = 0x7f080285;
    public static final int notification_bg = 0x7f080286;
    public static final int notification_bg_low = 0x7f080287;
    public static final int notification_bg_low_normal = 0x7f080288;
    public static final int notification_bg_low_pressed = 0x7f080289;
    public static final int notification_bg_normal = 0x7f08028a;
    public static final int notification_bg_normal_pressed = 0x7f08028b;
    public static final int notification_icon_background = 0x7f08028c;
    public static final int notification_template_icon_bg = 0x7f08028d;
    public static final int notification_template_icon_low_bg = 0x7f08028e;
    public static final int notification_tile_bg = 0x7f08028f;
    /**
     * Name order keeps this after the notification_ fields, since notifica sorts before notify.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f080290;
    /**
     * No field holds 0x7f080291 to 0x7f0802e3. The two tooltip fields are the last and highest
     * values in the table, 0x7f0802e4 and 0x7f0802e5, with light = dark + 1.
     */
    public static final int tooltip_frame_dark = 0x7f0802e4;
    public static final int tooltip_frame_light = 0x7f0802e5;
}
