/*
 * Maps drawable names to int identifiers through public static final fields; the class has no
 * methods and nothing to construct. Each field is either a compile-time constant set at its
 * declaration or a blank final set once in the static initializer at the bottom, so there is no
 * mutable shared state and no call order beyond class initialization. Callers read the fields
 * directly. The inline ones are copied into calling code when that code is compiled, while the
 * others are fetched from this class at run time and trigger its initialization on first access.
 */
package app.res;

public final class DrawableRes {
    /**
     * These blank finals get their values only in the static block below, and the compiler
     * requires exactly one assignment for each, so dropping or repeating an assignment fails the
     * build. They are not constant expressions, so they cannot be switch case labels. Code that
     * reads them sees the value this class holds when it is loaded, not a copy taken when the
     * caller was compiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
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
     * A field initialized with a literal at its declaration is a constant variable, and javac
     * inlines the number into every class that reads it. Changing a value here therefore does not
     * reach callers that are already compiled until they are rebuilt, but such fields can be used
     * in switch labels and annotations.
     */
    public static final int abc_action_bar_item_background_material =
            2131230728;
    /**
     * Inline and static-block values interleave in one ascending run that follows the alphabetical
     * order of the names. For example, abc_btn_check_material_anim gets 2131230731 in the static
     * block, then this field and the next take 2131230732 and 2131230733, and
     * abc_btn_colored_material gets 2131230734 back in the static block.
     */
    public static final int abc_btn_check_to_on_mtrl_000 =
            2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 =
            2131230733;
    public static final int abc_btn_radio_to_on_mtrl_000 =
            2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 =
            2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 =
            2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 =
            2131230741;
    public static final int abc_control_background_material =
            2131230745;

    /**
     * The abc_ic_ entries are split between the two styles: 2131230748 to 2131230750, 2131230752,
     * 2131230755, 2131230759 and 2131230760 are inline here, while 2131230751, 2131230753,
     * 2131230754 and 2131230756 to 2131230758 are assigned in the static block.
     */
    public static final int abc_ic_ab_back_material =
            2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp =
            2131230749;
    public static final int abc_ic_clear_material =
            2131230750;
    public static final int abc_ic_go_search_api_material =
            2131230752;
    public static final int abc_ic_menu_overflow_material =
            2131230755;
    public static final int abc_ic_search_api_material =
            2131230759;
    public static final int abc_ic_voice_search_api_material =
            2131230760;

    public static final int abc_item_background_holo_dark =
            2131230761;
    public static final int abc_item_background_holo_light =
            2131230762;
    public static final int abc_list_divider_material =
            2131230763;
    public static final int abc_list_focused_holo =
            2131230765;
    public static final int abc_list_longpressed_holo =
            2131230766;
    public static final int abc_list_pressed_holo_dark =
            2131230767;
    public static final int abc_list_pressed_holo_light =
            2131230768;
    public static final int abc_list_selector_background_transition_holo_dark =
            2131230769;
    public static final int abc_list_selector_background_transition_holo_light =
            2131230770;
    public static final int abc_list_selector_disabled_holo_dark =
            2131230771;
    public static final int abc_list_selector_disabled_holo_light =
            2131230772;
    public static final int abc_list_selector_holo_dark =
            2131230773;
    public static final int abc_list_selector_holo_light =
            2131230774;

    public static final int abc_scrubber_control_off_mtrl_alpha =
            2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 =
            2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 =
            2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha =
            2131230783;
    public static final int abc_scrubber_track_mtrl_alpha =
            2131230784;
    public static final int abc_tab_indicator_mtrl_alpha =
            2131230795;

    /**
     * This is the last abc_ entry. Together with the static-block values, the abc_ fields fill
     * 2131230727 through 2131230805, with each number used by exactly one field.
     */
    public static final int abc_vector_test =
            2131230805;

    /**
     * The btn_ entries start at 2131230881, well past the abc_ run, so no field of this class
     * holds a number between the two groups.
     */
    public static final int btn_checkbox_checked_mtrl =
            2131230881;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
            2131230882;
    public static final int btn_checkbox_unchecked_mtrl =
            2131230883;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
            2131230884;

    public static final int btn_radio_off_mtrl =
            2131230887;
    public static final int btn_radio_off_to_on_mtrl_animation =
            2131230888;
    public static final int btn_radio_on_mtrl =
            2131230889;
    public static final int btn_radio_on_to_off_mtrl_animation =
            2131230890;

    /**
     * The notification backgrounds take the consecutive values 2131232163 to 2131232174, in the
     * same order as their names sort.
     */
    public static final int notification_action_background =
            2131232163;
    public static final int notification_bg =
            2131232164;
    public static final int notification_bg_low =
            2131232165;
    public static final int notification_bg_low_normal =
            2131232166;
    public static final int notification_bg_low_pressed =
            2131232167;
    public static final int notification_bg_normal =
            2131232168;
    public static final int notification_bg_normal_pressed =
            2131232169;
    public static final int notification_icon_background =
            2131232170;
    public static final int notification_template_icon_bg =
            2131232171;
    public static final int notification_template_icon_low_bg =
            2131232172;
    public static final int notification_tile_bg =
            2131232173;
    public static final int notify_panel_notification_icon_bg =
            2131232174;

    /**
     * The two tooltip frames hold the highest values in the class, 2131232390 and 2131232391.
     */
    public static final int tooltip_frame_dark =
            2131232390;
    public static final int tooltip_frame_light =
            2131232391;

    static {
        // Reading any of these fields from another class triggers class initialization, which runs
        // this block once before the read returns. Each number here differs from every inline one;
        // for example, 2131230764 sits between abc_list_divider_material at 2131230763 and
        // abc_list_focused_holo at 2131230765.
        abc_ab_share_pack_mtrl_alpha = 2131230727;
        abc_btn_borderless_material = 2131230729;
        abc_btn_check_material = 2131230730;
        abc_btn_check_material_anim = 2131230731;
        abc_btn_colored_material = 2131230734;
        abc_btn_default_mtrl_shape = 2131230735;
        abc_btn_radio_material = 2131230736;
        abc_btn_radio_material_anim = 2131230737;
        abc_cab_background_internal_bg = 2131230742;
        abc_cab_background_top_material = 2131230743;
        abc_cab_background_top_mtrl_alpha = 2131230744;
        abc_dialog_material_background = 2131230746;
        abc_edit_text_material = 2131230747;
        abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        abc_ic_menu_cut_mtrl_alpha = 2131230754;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        abc_ic_menu_share_mtrl_alpha = 2131230758;
        abc_list_divider_mtrl_alpha = 2131230764;
        abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        abc_popup_background_mtrl_mult = 2131230776;
        abc_ratingbar_indicator_material = 2131230777;
        abc_ratingbar_material = 2131230778;
        abc_ratingbar_small_material = 2131230779;
        abc_seekbar_thumb_material = 2131230785;
        abc_seekbar_tick_mark_material = 2131230786;
        abc_seekbar_track_material = 2131230787;
        abc_spinner_mtrl_am_alpha = 2131230788;
        abc_spinner_textfield_background_material = 2131230789;
        abc_star_black_48dp = 2131230790;
        abc_star_half_black_48dp = 2131230791;
        abc_switch_thumb_material = 2131230792;
        abc_switch_track_mtrl_alpha = 2131230793;
        abc_tab_indicator_material = 2131230794;
        abc_text_cursor_material = 2131230796;
        abc_text_select_handle_left_mtrl = 2131230797;
        abc_text_select_handle_middle_mtrl = 2131230798;
        abc_text_select_handle_right_mtrl = 2131230799;
        abc_textfield_activated_mtrl_alpha = 2131230800;
        abc_textfield_default_mtrl_alpha = 2131230801;
        abc_textfield_search_activated_mtrl_alpha = 2131230802;
        abc_textfield_search_default_mtrl_alpha = 2131230803;
        abc_textfield_search_material = 2131230804;
    }
}
