/*
 * Holds two int identifiers for boolean resources: one set at its declaration, one in the static
 * initializer.
 */
package app.res;

public final class BoolRes {
    public static final int abc_action_bar_embed_tabs;

    public static final int abc_config_actionMenuItemAllCaps =
            2131034113;

    static {
        abc_action_bar_embed_tabs = 2131034112;
    }
}
