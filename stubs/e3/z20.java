package e3;

/** Stand-in for a bundled library's separators: a tells whether a character is one. */
public interface z20
{
    boolean a(char c);
}
