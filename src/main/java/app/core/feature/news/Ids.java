package app.core.feature.news;

/** R.id under the name the news screens take it by. */
public final class Ids {

    public static final int container_layout = cn.app.main.R.id.container_layout;

    private Ids() {
    }
}
