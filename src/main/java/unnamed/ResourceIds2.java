/*
 * Holds integer resource constants grouped into nested classes, laid out like generated resource
 * tables. IdRes holds a single id, and Styleable holds a set of attribute-id arrays. Some arrays
 * are paired with INDEX constants that give each element's position, so code can read values by
 * position from a result ordered like the array. All values are fixed literals and none is
 * computed here.
 */
package unnamed;

public final class ResourceIds2 {
    public static final class IdRes {

        public static final int RES_ID = 2131230804;
    }

    public static final class Styleable
    {

        /**
         * ATTRS_1_INDEX_0 through ATTRS_1_INDEX_5 equal 0 through 5, the positions of these six
         * entries. ATTRS_9 repeats the same six values with its own index constants.
         */
        public static final int ATTRS_1[] = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int ATTRS_1_INDEX_0 = 0;
        public static final int ATTRS_1_INDEX_1 = 1;
        public static final int ATTRS_1_INDEX_2 = 2;
        public static final int ATTRS_1_INDEX_3 = 3;
        public static final int ATTRS_1_INDEX_4 = 4;
        public static final int ATTRS_1_INDEX_5 = 5;
        public static final int ATTRS_2[] = {
            16842960, 16843161
        };
        public static final int ATTRS_2_INDEX_0 = 0;
        public static final int ATTRS_2_INDEX_1 = 1;
        public static final int ATTRS_3[] = {
            16843161, 16843849, 16843850, 16843851
        };
        public static final int ATTRS_3_INDEX_0 = 0;
        public static final int ATTRS_3_INDEX_1 = 1;
        public static final int ATTRS_3_INDEX_2 = 2;
        public static final int ATTRS_3_INDEX_3 = 3;
        /**
         * ATTRS_4 through ATTRS_8 have no index constants, so callers must use literal positions
         * into them.
         */
        public static final int ATTRS_4[] = {
            16843173, 16843551, 2130968668
        };
        public static final int ATTRS_5[] = {
            2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436
        };
        public static final int ATTRS_6[] = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969428, 2130969438, 2130969439,
            2130969440, 2130970663
        };
        public static final int ATTRS_7[] = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        public static final int ATTRS_8[] = {
            16843173, 16844052
        };
        public static final int ATTRS_9[] = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int ATTRS_9_INDEX_0 = 0;
        public static final int ATTRS_9_INDEX_1 = 1;
        public static final int ATTRS_9_INDEX_2 = 2;
        public static final int ATTRS_9_INDEX_3 = 3;
        public static final int ATTRS_9_INDEX_4 = 4;
        public static final int ATTRS_9_INDEX_5 = 5;
        public static final int ATTRS_10[] = {
            16843161
        };
        public static final int ATTRS_10_INDEX_0 = 0;
    }

}
