/*
 * Maps layout names to int identifiers through public static final fields, with no methods or
 * instances. Some fields are compile-time constants set at their declarations and are inlined into
 * callers when those are compiled. The rest are blank finals assigned in the static initializer,
 * so callers read them from this class at run time after it has been initialized. Nothing changes
 * after initialization, and no call order is required.
 */
package app.res;

public final class LayoutRes {
    /**
     * Each of these blank finals must be assigned exactly once in the static block below, or
     * compilation fails. Because they are not constant variables, they cannot appear as switch
     * case labels.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_tooltip;
    public static final int support_simple_spinner_dropdown_item;

    /**
     * These literal-initialized fields are inlined into callers at compile time. A new value here
     * only reaches code compiled after the change.
     */
    public static final int abc_action_bar_up_container =
            2131492865;
    public static final int abc_action_mode_bar =
            2131492868;
    public static final int abc_alert_dialog_button_bar_material =
            2131492872;
    public static final int abc_alert_dialog_material =
            2131492873;
    public static final int abc_alert_dialog_title_material =
            2131492874;
    public static final int abc_screen_content_include =
            2131492884;
    public static final int abc_select_dialog_material =
            2131492890;
    public static final int custom_dialog =
            2131492993;

    /**
     * The notification layouts run from 2131493522 to 2131493537 with gaps; the numbers in between
     * are held by no field of this class.
     */
    public static final int notification_action =
            2131493522;
    public static final int notification_action_tombstone =
            2131493523;
    public static final int notification_template_custom_big =
            2131493531;
    public static final int notification_template_icon_group =
            2131493532;
    public static final int notification_template_part_chronometer =
            2131493536;
    public static final int notification_template_part_time =
            2131493537;

    public static final int select_dialog_item_material =
            2131493636;
    public static final int select_dialog_multichoice_material =
            2131493637;
    public static final int select_dialog_singlechoice_material =
            2131493638;

    static {
        // The abc_ values from this block and the inline ones interleave to cover 2131492864
        // through 2131492891 with each number used once. For example, this field takes 2131492864
        // and abc_action_bar_up_container takes 2131492865 inline.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_activity_chooser_view = 2131492870;
        abc_activity_chooser_view_list_item = 2131492871;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        // At 2131493644 this field lies far above the abc_ run and is the only static-block value
        // outside 2131492864 to 2131492891.
        support_simple_spinner_dropdown_item = 2131493644;
    }
}
