package unnamed;

/**
 * Appends a magnitude suffix without scaling the value.
 */
public class SuffixFormatter implements SuffixFormat {

    @Override
    public String thousands(String value) {
        return value + "K";
    }

    @Override
    public String millions(String value) {
        return value + "M";
    }

    @Override
    public String billions(String value) {
        return value + "B";
    }
}
