/*
 * Turns raw strings and lookup entries such as countries, cities, banks and branches into
 * StringPair values, with the entry's id as prefix and its name as value, and reads values back.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObject;

public class StringPairFactory {

    public static StringPair fromValue(String value) {
        return new StringPair("",  value);
    }

    /**
     * Dispatches on runtime type in a fixed order; any other type, and null, which fails every
     * instanceof, throws IllegalArgumentException.
     */
    public static StringPair fromEntry(TransferObject entryA) {
        if (entryA instanceof Country) {
            return fromCountry((Country) entryA);
        } else if (entryA instanceof City) {
            return fromCity((City) entryA);
        } else if (entryA instanceof MoneyTransferBank) {
            return fromBank((MoneyTransferBank) entryA);
        } else if (entryA instanceof MoneyTransferBankBranch) {
            return fromBankBranch((MoneyTransferBankBranch) entryA);
        }
        throw new IllegalArgumentException("Unsupported type " + entryA);
    }

    private static StringPair fromCountry(Country entryA) {
        return new StringPair(entryA.getId(), entryA.getName());
    }

    /**
     * City uses getIdString where the other types use getId.
     */
    private static StringPair fromCity(City entryB) {
        return new StringPair(entryB.getIdString(), entryB.getName());
    }

    private static StringPair fromBank(MoneyTransferBank entryC) {
        return new StringPair(entryC.getId(), entryC.getName());
    }

    private static StringPair fromBankBranch(MoneyTransferBankBranch entryD) {
        return new StringPair(entryD.getId(),  entryD.getName());
    }

    public static String valueOf(StringPair pair) {
        return pair.getValue();
    }

    /**
     * Compares with the literal first, so a null value gives false, but a null pair still throws.
     */
    public static boolean isValueEmpty(StringPair pair) {
        return "".equals(pair.getValue());
    }

}
