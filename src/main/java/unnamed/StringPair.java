/*
 * Immutable pair of a prefix and a display value, compared by both parts.
 */
package unnamed;

public class StringPair {

    public static final StringPair EMPTY = new StringPair("", "");

    private final String value;

    private final String prefix;

    /**
     * Argument order is prefix then value; StringPairFactory puts an id in the prefix and a name
     * in the value.
     */
    public StringPair(String prefix, String value) {
        this.value = value;
        this.prefix = prefix;
    }

    public String getValue() {
        return value;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringPair that = (StringPair) o;
        // Both parts must be non-null or this throws NullPointerException, and hashCode likewise.
        return value.equals(that.value) && prefix.equals(that.prefix);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + prefix.hashCode();
    }
}
