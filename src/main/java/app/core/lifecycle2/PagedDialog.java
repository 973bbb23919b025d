package app.core.lifecycle2;

/** R.layout under the name the scanning binding takes its include by. */
public final class PagedDialog {

    public static final int open_include_header = cn.app.main.R.layout.open_include_header;

    private PagedDialog() {
    }
}
