package app.model;

/**
 * Takes one value: the app's callback for a result, a status or a flag.
 */
public interface Consumer<T> {

    void accept(T t);
}
