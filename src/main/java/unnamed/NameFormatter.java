package unnamed;

/**
 * Formats an instrument's display name.
 */
public interface NameFormatter {

    public String getFormattedSymbol(Instrument2 instrument);
}
