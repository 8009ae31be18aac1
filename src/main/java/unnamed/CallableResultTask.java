/*
 * Runs a Callable and reports its outcome to a ResultListener: the returned value goes to
 * onSuccess and any thrown Exception goes to onFailure.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableResultTask implements Runnable
{
    public final ResultListener listener;
    public final Callable task;
    
    public CallableResultTask(final ResultListener listener, final Callable task) {
        this.listener = listener;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // An Exception thrown by onSuccess itself is also caught and sent to onFailure.
        try {
            this.listener.onSuccess(this.task.call());
        }
        catch (Exception ex) {
            this.listener.onFailure(ex);
        }
    }
}
