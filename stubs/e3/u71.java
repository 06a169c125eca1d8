package e3;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for a bundled library's splitting iterator: it yields each part of input between
 * separators, empty parts included, so n separators give n + 1 parts.
 */
public final class u71 implements Iterator<String>
{
    private final z20 separators;
    private final CharSequence input;
    private int start = 0;

    public u71(x71 strategy, z20 separators, CharSequence input)
    {
        this.separators = separators;
        this.input = input;
    }

    @Override
    public boolean hasNext()
    {
        return start <= input.length();
    }

    @Override
    public String next()
    {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < input.length() && !separators.a(input.charAt(end))) {
            end++;
        }
        String part = input.subSequence(start, end).toString();
        start = end + 1;
        return part;
    }
}
