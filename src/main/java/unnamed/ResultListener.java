/*
 * A callback with two outcomes: a result object or the exception.
 */
package unnamed;

public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(Exception e);
}
