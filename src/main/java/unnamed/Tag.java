/*
 * Pairs an integer ordinal with text, both assigned only in the constructor and exposed through
 * getters.
 */
package unnamed;

public class Tag
{
    public Tag(int ordinal, String text)
    {
        this.ordinal = ordinal;
        this.text = text;
    }

    private String text;


    private int ordinal;

    public int getOrdinal()
    {
        return ordinal;
    }

    public String getText()
    {
        return text;
    }
}
