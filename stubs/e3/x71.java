package e3;

import java.util.Iterator;

/** Stand-in for a bundled library's split strategy: b iterates the parts of input between separators. */
public interface x71
{
    Iterator b(z20 separators, CharSequence input);
}
