/*
 * Runnable that removes a ManagedView from the owner's host viewManager and then calls destroy on
 * it, in that order.
 */
package unnamed;

public final class RemoveAndDestroyTask implements Runnable
{
    public final ViewOwner owner;
    public final ManagedView view;
    
    public RemoveAndDestroyTask(final ViewOwner owner, final ManagedView view) {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final void run() {
        this.owner.host.viewManager.removeView(this.view);
        this.view.destroy();
    }
}
