/*
 * Unchecked exception that keeps the missing Feature and builds its message as "Missing " plus
 * String.valueOf of it, so a null feature reads "Missing null".
 */
package app.exception;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public final class MissingDependencyException extends UnsupportedOperationException
{
    public final Feature dependency;

    public MissingDependencyException(@RecentlyNonNull Feature dependency)
    {
        this.dependency = dependency;
    }

    @Override
    @RecentlyNonNull
    public String getMessage()
    {
        String content = String.valueOf(this.dependency);
        return "Missing ".concat(content);
    }
}
