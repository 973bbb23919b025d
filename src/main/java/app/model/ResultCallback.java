package app.model;

/**
 * Takes a result in two parts, such as the fragment that ends and whether it ended well.
 */
public interface ResultCallback<K, R> {

    void onResult(K key, R result);

    default void invoke(K key, R result) {
        onResult(key, result);
    }
}
