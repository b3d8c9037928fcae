/*
 * A holder of named int constants and nothing else. Every field is a public static final int, and
 * the class is abstract, so it cannot be instantiated directly and its fields are read through the
 * class name. The values fall into runs that rise by one in declaration order: all abc_ fields
 * form one unbroken range, the btn_ fields form a second, and the last three stand apart. Fields
 * given a literal inline are compile-time constants, while fields set in the static block are
 * ordinary static finals assigned when the class is initialised.
 */
package unnamed;

/**
 * It has only static members; being abstract blocks direct construction, although a subclass could
 * still be declared.
 */
public abstract class DrawableIds {
    /**
     * This is a blank final that gets its value in the static block below, so it is not a
     * compile-time constant, and reading it loads and initialises this class at run time.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialised inline with a literal, so this is a constant expression that javac copies into
     * each class that reads it; after changing the number, every such class must be recompiled or
     * it keeps the old value.
     */
    public static final int abc_action_bar_item_background_material = 2131165228;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Inline and blank fields interleave freely; together the abc_ fields take every value from
     * 2131165227 through 2131165304 with no gap, each one more than the field declared before it.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165232;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165233;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165238;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165239;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165240;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165241;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165245;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165249;
    public static final int abc_ic_clear_material = 2131165250;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165252;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165255;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165259;
    public static final int abc_ic_voice_search_api_material = 2131165260;
    public static final int abc_item_background_holo_dark = 2131165261;
    public static final int abc_item_background_holo_light = 2131165262;
    public static final int abc_list_divider_material = 2131165263;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165265;
    public static final int abc_list_longpressed_holo = 2131165266;
    public static final int abc_list_pressed_holo_dark = 2131165267;
    public static final int abc_list_pressed_holo_light = 2131165268;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165269;
    public static final int abc_list_selector_background_transition_holo_light = 2131165270;
    public static final int abc_list_selector_disabled_holo_dark = 2131165271;
    public static final int abc_list_selector_disabled_holo_light = 2131165272;
    public static final int abc_list_selector_holo_dark = 2131165273;
    public static final int abc_list_selector_holo_light = 2131165274;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165280;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165281;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165282;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165283;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165284;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165295;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * A second run starts here: eight fields, 2131165385 through 2131165392, rising by one each,
     * well above the last abc_ value.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165385;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165386;
    public static final int btn_checkbox_unchecked_mtrl = 2131165387;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165388;
    public static final int btn_radio_off_mtrl = 2131165389;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165390;
    public static final int btn_radio_on_mtrl = 2131165391;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165392;
    /**
     * These last three sit apart from both runs; the two tooltip fields are consecutive, and
     * tooltip_frame_dark is three more than this one.
     */
    public static final int test_level_drawable = 2131166168;
    public static final int tooltip_frame_dark = 2131166171;
    public static final int tooltip_frame_light = 2131166172;

    static {
        // Assigns every blank final declared above exactly once, as Java requires; leaving one out
        // of this block, or assigning one twice, will not compile. The assignments follow
        // declaration order, and each value fills the gap between its inline neighbours, e.g.
        // 2131165227 here sits just below the inline 2131165228 on the next field.
        abc_ab_share_pack_mtrl_alpha = 2131165227;
        abc_btn_borderless_material = 2131165229;
        abc_btn_check_material = 2131165230;
        abc_btn_check_material_anim = 2131165231;
        abc_btn_colored_material = 2131165234;
        abc_btn_default_mtrl_shape = 2131165235;
        abc_btn_radio_material = 2131165236;
        abc_btn_radio_material_anim = 2131165237;
        abc_cab_background_internal_bg = 2131165242;
        abc_cab_background_top_material = 2131165243;
        abc_cab_background_top_mtrl_alpha = 2131165244;
        abc_dialog_material_background = 2131165246;
        abc_edit_text_material = 2131165247;
        abc_ic_ab_back_material = 2131165248;
        abc_ic_commit_search_api_mtrl_alpha = 2131165251;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165253;
        abc_ic_menu_cut_mtrl_alpha = 2131165254;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165256;
        abc_ic_menu_selectall_mtrl_alpha = 2131165257;
        abc_ic_menu_share_mtrl_alpha = 2131165258;
        abc_list_divider_mtrl_alpha = 2131165264;
        abc_menu_hardkey_panel_mtrl_mult = 2131165275;
        abc_popup_background_mtrl_mult = 2131165276;
        abc_ratingbar_indicator_material = 2131165277;
        abc_ratingbar_material = 2131165278;
        abc_ratingbar_small_material = 2131165279;
        abc_seekbar_thumb_material = 2131165285;
        abc_seekbar_tick_mark_material = 2131165286;
        abc_seekbar_track_material = 2131165287;
        abc_spinner_mtrl_am_alpha = 2131165288;
        abc_spinner_textfield_background_material = 2131165289;
        abc_star_black_48dp = 2131165290;
        abc_star_half_black_48dp = 2131165291;
        abc_switch_thumb_material = 2131165292;
        abc_switch_track_mtrl_alpha = 2131165293;
        abc_tab_indicator_material = 2131165294;
        abc_text_cursor_material = 2131165296;
        abc_text_select_handle_left_mtrl = 2131165297;
        abc_text_select_handle_middle_mtrl = 2131165298;
        abc_text_select_handle_right_mtrl = 2131165299;
        abc_textfield_activated_mtrl_alpha = 2131165300;
        abc_textfield_default_mtrl_alpha = 2131165301;
        abc_textfield_search_activated_mtrl_alpha = 2131165302;
        abc_textfield_search_default_mtrl_alpha = 2131165303;
        // This is the last assignment; the block runs once, on first active use of the class,
        // before any blank field can be read, while reading an inline constant does not trigger
        // it.
        abc_textfield_search_material = 2131165304;
    }
}
