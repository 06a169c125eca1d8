/*
 * Its b method returns a new u71 built from this strategy, the separators and the input.
 */
package app.util;

import e3.u71;
import e3.x71;
import e3.z20;

import java.util.Iterator;

public final class SplitStrategy implements x71 {
    public SplitStrategy( int kind) {
    }

    @Override
    public Iterator b(z20 separators, CharSequence input) {
        return (Iterator)(new u71(this, separators, input));
    }
}
