package app.tally.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Every call to getLifecycle() is forwarded to the wrapped owner.
 */
public final class LifecycleOwnerWrapper implements LifecycleOwner
{
    public final LifecycleOwner owner;

    @Override
    public final Lifecycle getLifecycle()
    {
        return owner.getLifecycle();
    }

    public LifecycleOwnerWrapper(LifecycleOwner lifecycleOwner)
    {
        this.owner = lifecycleOwner;
    }
}
