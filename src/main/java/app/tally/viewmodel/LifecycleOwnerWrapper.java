package app.tally.viewmodel;

import androidx.lifecycle.l_2;
import androidx.lifecycle.s_2;

/**
 * Every call to a() is forwarded to the wrapped owner.
 */
public final class LifecycleOwnerWrapper implements s_2
{
    public final s_2 owner;

    @Override
    public final l_2 a()
    {
        return owner.a();
    }

    public LifecycleOwnerWrapper(s_2 lifecycleOwner)
    {
        this.owner = lifecycleOwner;
    }
}
