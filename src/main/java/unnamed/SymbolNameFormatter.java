/*
 * Builds display names by looking the raw symbol up in a fixed table, falling back to the symbol
 * itself, then stripping the first listed suffix it ends with and the first listed prefix it
 * starts with.
 */
package unnamed;

import java.util.Hashtable;
import java.util.List;

public class SymbolNameFormatter implements NameFormatter {

    private static final List<String> suffixes = new ArrayFilterList();

    static {
        suffixes.add(":TR");
    }

    private static final List<String> prefixes = new ArrayFilterList();

    static {
        prefixes.add("/");
        prefixes.add(".");
    }

    /**
     * Keys are raw symbols including prefixes and suffixes, since lookup happens before stripping;
     * e.g. "/GC" maps directly.
     */
    private static final Hashtable displayNames = new Hashtable();

    static {
        displayNames.put("SPX", "S&P500");
        displayNames.put("$DJI", "Dow Jones");
        displayNames.put("N225:JP", "Nikkei");
        displayNames.put("UKX:FTSE", "FTSE");
        displayNames.put("GDAXI:DE", "DAX");
        displayNames.put("COMP", "NASDAQ");
        displayNames.put("PX1:ENI", "CAC40 Paris");
        displayNames.put("XU100:TR", "BIST100");
        displayNames.put("XU030:TR", "BIST030");
        displayNames.put("/GC", "GOLD");
        displayNames.put("/BRN", "Brent");
        displayNames.put("/CL", "WTI");
    }

    protected String lookupDisplayName(String symbol) {
        String displayName = (String) displayNames.get(symbol);
        return displayName != null ? displayName : symbol;
    }

    @Override
    public String getFormattedSymbol(Instrument2 instrument) {
        String name = lookupDisplayName(instrument.getSymbol());
        // Stripping also applies to names from the table; e.g. an unlisted "ABC:TR" becomes "ABC"
        // and an unlisted ".XYZ" becomes "XYZ".
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                name = name.substring(0, name.lastIndexOf(suffix));
                break;
            }
        }
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                name = name.substring(prefix.length());
                break;
            }
        }
        return name;
    }
}
