package app.news;

/** R.color under the name the news tab code takes it by. */
public final class Colors {

    public static final int news_color_tab = cn.app.main.R.color.news_color_tab;

    private Colors() {
    }
}
