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
        final ViewOwner owner = this.owner;
        final ManagedView view = this.view;
        // The view is removed from the manager before being destroyed, never afterwards.
        owner.host.viewManager.removeView(view);
        view.destroy();
    }
}
