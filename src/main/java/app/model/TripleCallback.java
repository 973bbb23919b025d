package app.model;

/**
 * Takes a result in three parts, such as the count of steps, the step reached and whether it passed.
 */
public interface TripleCallback<A, B, C> {

    void onProgress(A first, B second, C third);

    default void onResult(A first, B second, C third) {
        onProgress(first, second, third);
    }

    default void invoke(A first, B second, C third) {
        onProgress(first, second, third);
    }
}
