package unnamed;

/**
 * Formats an instrument's display name.
 */
public interface NameFormatter {

    public String format2(Instrument2 instrument);
}
