/*
 * Maps string names to int identifiers through public static final fields; the class has no
 * methods or instances. Fields initialized at their declaration are compile-time constants copied
 * into callers when those are compiled. The blank finals get their values in the static
 * initializer and are read from this class at run time, which first triggers its initialization.
 * Nothing changes after initialization.
 */
package app.res;

public final class StringRes {
    /**
     * Each blank final here must receive exactly one assignment in the static block below, or the
     * class does not compile. These fields also cannot serve as switch case labels, since they are
     * not constant expressions.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_searchview_description_search;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;

    /**
     * Inline values are fixed into calling code at its compile time, so callers must be recompiled
     * to see any change. Together with the static-block values, the abc_ fields cover 2131820562
     * through 2131820588 with no repeats.
     */
    public static final int abc_action_bar_home_description =
            2131820562;
    public static final int abc_action_menu_overflow_description =
            2131820564;
    public static final int abc_action_mode_done =
            2131820565;
    public static final int abc_search_hint =
            2131820580;
    public static final int abc_searchview_description_clear =
            2131820581;
    public static final int abc_searchview_description_query =
            2131820582;
    public static final int abc_searchview_description_submit =
            2131820584;
    public static final int abc_searchview_description_voice =
            2131820585;
    public static final int abc_toolbar_collapse_description =
            2131820588;
    /**
     * search_menu_title and the status bar entry sit at 2131820916 and 2131820940, well above the
     * abc_ run.
     */
    public static final int search_menu_title =
            2131820916;
    public static final int status_bar_notification_info_overflow =
            2131820940;

    static {
        // For example, this block assigns 2131820563 here, between abc_action_bar_home_description
        // at 2131820562 and abc_action_menu_overflow_description at 2131820564, both set inline.
        abc_action_bar_up_description = 2131820563;
        abc_activity_chooser_view_see_all = 2131820566;
        abc_activitychooserview_choose_application = 2131820567;
        abc_capital_off = 2131820568;
        abc_capital_on = 2131820569;
        abc_menu_alt_shortcut_label = 2131820570;
        abc_menu_ctrl_shortcut_label = 2131820571;
        abc_menu_delete_shortcut_label = 2131820572;
        abc_menu_enter_shortcut_label = 2131820573;
        abc_menu_function_shortcut_label = 2131820574;
        abc_menu_meta_shortcut_label = 2131820575;
        abc_menu_shift_shortcut_label = 2131820576;
        abc_menu_space_shortcut_label = 2131820577;
        abc_menu_sym_shortcut_label = 2131820578;
        abc_prepend_shortcut_label = 2131820579;
        abc_searchview_description_search = 2131820583;
        abc_shareactionprovider_share_with = 2131820586;
        abc_shareactionprovider_share_with_application = 2131820587;
    }
}
