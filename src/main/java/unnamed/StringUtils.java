/*
 * String helpers for joining list elements lowercased with ';' and for testing for null or empty.
 */
package unnamed;

public class StringUtils {
    /**
     * Converts to lowercase and join with ';'
     */
    public static String joinLowercase(ArrayFilterList aln) {
        // Every element gets a trailing ';', so ["A", "b"] gives "a;b;" and an empty list returns
        // an empty string; a null element throws NullPointerException.
        String str = "";
        for(int i = 0; i < aln.size(); i++) {
            String val = (String) aln.get(i);
            // to lowercase
            val = val.toLowerCase();
            str = str + val + ";";
        }
        return str;
    }

    public static boolean isNullOrEmpty(String literal) {
        return (null == literal || "".equals(literal));
    }
}
