/*
 * Copies the main module's R.id values under the same names, so code in this package can read the
 * scanning screen's view ids from here.
 */
package app.core.ui.scanning;

/** R.id under the name the scanning binding takes it by. */
public final class ViewIds {

    public static final int bg_header = cn.app.main.R.id.bg_header;
    public static final int title_setting_iv = cn.app.main.R.id.title_setting_iv;
    public static final int title_remind_iv = cn.app.main.R.id.title_remind_iv;
    public static final int content_layout = cn.app.main.R.id.content_layout;
    public static final int content_iv = cn.app.main.R.id.content_iv;
    public static final int scanning_layout = cn.app.main.R.id.scanning_layout;
    public static final int scanning_size_tv = cn.app.main.R.id.scanning_size_tv;
    public static final int scanning_unit_tv = cn.app.main.R.id.scanning_unit_tv;
    public static final int scan_normal_iv = cn.app.main.R.id.scan_normal_iv;
    public static final int scanning_desc_tv = cn.app.main.R.id.scanning_desc_tv;
    public static final int content_smart_btn_nor = cn.app.main.R.id.content_smart_btn_nor;

    /**
     * Private, so the class only carries its constants and is never instantiated.
     */
    private ViewIds() {
    }
}
