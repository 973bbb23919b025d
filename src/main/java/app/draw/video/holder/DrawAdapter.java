package app.draw.video.holder;

/** The draw list's adapter: what its pages tell the page that hosts the list. */
public final class DrawAdapter {

    private DrawAdapter() {
    }

    /** The host of the list's pages; the draw page's ItemCallback. */
    public interface ItemListener {
    }
}
