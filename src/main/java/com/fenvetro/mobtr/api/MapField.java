/*
 * An enum-like type whose constants are built once in the static block. Each has an ordinal that
 * is also its position in VALUES, and its name is registered in BY_NAME. Lookups by index go
 * through of, which valueOf and resolve both use, so every path from an ordinal back to a constant
 * ends at the same shared instance. Reading, writing and copying go to BaseEnum. createCopy
 * returns a new object, so identity with the constants has to be restored through resolve.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Fields keyed in {@link DecimalFieldMap} and {@link BitFieldSet}. The index is the ordinal, the
 * position in VALUES; index 0 (UNDEFINED) is never stored. The wire carries a field only as its
 * ProtocolCodes constant code, so the names here just number the fields.
 */
public class MapField extends BaseEnum implements Diffable {
    /**
     * Maps each name to its constant and is filled in the static block alongside VALUES; as a raw
     * Hashtable it hands values back as Object.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Holds the constants in ordinal order; of relies on element i having ordinal i.
     */
    private static final Vector VALUES = new Vector();

    /**
     * of(0) returns it, so a zero ordinal resolves to this constant rather than failing.
     */
    public static final MapField UNDEFINED;
    /**
     * Each FIELD_n constant below is created with ordinal n and added to VALUES at position n.
     */
    public static final MapField FIELD_1;
    public static final MapField FIELD_2;
    public static final MapField FIELD_3;
    public static final MapField FIELD_4;
    public static final MapField FIELD_5;
    public static final MapField FIELD_6;
    public static final MapField FIELD_7;
    public static final MapField FIELD_8;
    public static final MapField FIELD_9;
    public static final MapField FIELD_10;
    public static final MapField FIELD_11;
    public static final MapField FIELD_12;
    public static final MapField FIELD_13;
    public static final MapField FIELD_14;
    public static final MapField FIELD_15;
    public static final MapField FIELD_16;
    public static final MapField FIELD_17;
    public static final MapField FIELD_18;
    public static final MapField FIELD_19;
    public static final MapField FIELD_20;
    public static final MapField FIELD_21;
    public static final MapField FIELD_22;
    public static final MapField FIELD_23;
    public static final MapField FIELD_24;
    public static final MapField FIELD_25;
    public static final MapField FIELD_26;
    public static final MapField FIELD_27;
    public static final MapField FIELD_28;
    public static final MapField FIELD_29;
    public static final MapField FIELD_30;
    public static final MapField FIELD_31;
    public static final MapField FIELD_32;
    public static final MapField FIELD_33;
    public static final MapField FIELD_34;
    public static final MapField FIELD_35;
    public static final MapField FIELD_36;
    public static final MapField FIELD_37;
    public static final MapField FIELD_38;
    public static final MapField FIELD_39;
    public static final MapField FIELD_40;
    public static final MapField FIELD_41;
    public static final MapField FIELD_42;
    public static final MapField FIELD_43;
    public static final MapField FIELD_44;
    public static final MapField FIELD_45;
    public static final MapField FIELD_46;
    public static final MapField FIELD_47;
    public static final MapField FIELD_48;
    public static final MapField FIELD_49;
    public static final MapField FIELD_50;
    public static final MapField FIELD_51;
    public static final MapField FIELD_52;
    public static final MapField FIELD_53;
    public static final MapField FIELD_54;
    public static final MapField FIELD_55;

    static {
        // A new field must be appended at the end; BitFieldSet holds indexes up to 63.
        BY_NAME.put("UNDEFINED", UNDEFINED = new MapField("UNDEFINED", 0));
        // Each put and addElement pair must stay together and in ordinal order. A skipped or
        // reordered addElement would shift every later constant, and of would return the wrong
        // one.
        VALUES.addElement(UNDEFINED);

        // The constructor runs inside the assignment, so the static field is set and the same
        // object is stored in both tables.
        BY_NAME.put("FIELD_1", FIELD_1 = new MapField("FIELD_1", 1));
        VALUES.addElement(FIELD_1);

        BY_NAME.put("FIELD_2", FIELD_2 = new MapField("FIELD_2", 2));
        VALUES.addElement(FIELD_2);

        BY_NAME.put("FIELD_3", FIELD_3 = new MapField("FIELD_3", 3));
        VALUES.addElement(FIELD_3);

        BY_NAME.put("FIELD_4", FIELD_4 = new MapField("FIELD_4", 4));
        VALUES.addElement(FIELD_4);

        BY_NAME.put("FIELD_5", FIELD_5 = new MapField("FIELD_5", 5));
        VALUES.addElement(FIELD_5);

        BY_NAME.put("FIELD_6", FIELD_6 = new MapField("FIELD_6", 6));
        VALUES.addElement(FIELD_6);

        BY_NAME.put("FIELD_7", FIELD_7 = new MapField("FIELD_7", 7));
        VALUES.addElement(FIELD_7);

        BY_NAME.put("FIELD_8", FIELD_8 = new MapField("FIELD_8", 8));
        VALUES.addElement(FIELD_8);

        BY_NAME.put("FIELD_9", FIELD_9 = new MapField("FIELD_9", 9));
        VALUES.addElement(FIELD_9);

        // Example: FIELD_10 is the eleventh element added, at position 10, which matches its
        // ordinal.
        BY_NAME.put("FIELD_10", FIELD_10 = new MapField("FIELD_10", 10));
        VALUES.addElement(FIELD_10);

        BY_NAME.put("FIELD_11", FIELD_11 = new MapField("FIELD_11", 11));
        VALUES.addElement(FIELD_11);

        BY_NAME.put("FIELD_12", FIELD_12 = new MapField("FIELD_12", 12));
        VALUES.addElement(FIELD_12);

        BY_NAME.put("FIELD_13", FIELD_13 = new MapField("FIELD_13", 13));
        VALUES.addElement(FIELD_13);

        BY_NAME.put("FIELD_14", FIELD_14 = new MapField("FIELD_14", 14));
        VALUES.addElement(FIELD_14);

        BY_NAME.put("FIELD_15", FIELD_15 = new MapField("FIELD_15", 15));
        VALUES.addElement(FIELD_15);

        BY_NAME.put("FIELD_16", FIELD_16 = new MapField("FIELD_16", 16));
        VALUES.addElement(FIELD_16);

        BY_NAME.put("FIELD_17", FIELD_17 = new MapField("FIELD_17", 17));
        VALUES.addElement(FIELD_17);

        BY_NAME.put("FIELD_18", FIELD_18 = new MapField("FIELD_18", 18));
        VALUES.addElement(FIELD_18);

        BY_NAME.put("FIELD_19", FIELD_19 = new MapField("FIELD_19", 19));
        VALUES.addElement(FIELD_19);

        BY_NAME.put("FIELD_20", FIELD_20 = new MapField("FIELD_20", 20));
        VALUES.addElement(FIELD_20);

        BY_NAME.put("FIELD_21", FIELD_21 = new MapField("FIELD_21", 21));
        VALUES.addElement(FIELD_21);

        BY_NAME.put("FIELD_22", FIELD_22 = new MapField("FIELD_22", 22));
        VALUES.addElement(FIELD_22);

        BY_NAME.put("FIELD_23", FIELD_23 = new MapField("FIELD_23", 23));
        VALUES.addElement(FIELD_23);

        BY_NAME.put("FIELD_24", FIELD_24 = new MapField("FIELD_24", 24));
        VALUES.addElement(FIELD_24);

        BY_NAME.put("FIELD_25", FIELD_25 = new MapField("FIELD_25", 25));
        VALUES.addElement(FIELD_25);

        BY_NAME.put("FIELD_26", FIELD_26 = new MapField("FIELD_26", 26));
        VALUES.addElement(FIELD_26);

        BY_NAME.put("FIELD_27", FIELD_27 = new MapField("FIELD_27", 27));
        VALUES.addElement(FIELD_27);

        BY_NAME.put("FIELD_28", FIELD_28 = new MapField("FIELD_28", 28));
        VALUES.addElement(FIELD_28);

        BY_NAME.put("FIELD_29", FIELD_29 = new MapField("FIELD_29", 29));
        VALUES.addElement(FIELD_29);

        BY_NAME.put("FIELD_30", FIELD_30 = new MapField("FIELD_30", 30));
        VALUES.addElement(FIELD_30);

        BY_NAME.put("FIELD_31", FIELD_31 = new MapField("FIELD_31", 31));
        VALUES.addElement(FIELD_31);

        BY_NAME.put("FIELD_32", FIELD_32 = new MapField("FIELD_32", 32));
        VALUES.addElement(FIELD_32);

        BY_NAME.put("FIELD_33", FIELD_33 = new MapField("FIELD_33", 33));
        VALUES.addElement(FIELD_33);

        BY_NAME.put("FIELD_34", FIELD_34 = new MapField("FIELD_34", 34));
        VALUES.addElement(FIELD_34);

        BY_NAME.put("FIELD_35", FIELD_35 = new MapField("FIELD_35", 35));
        VALUES.addElement(FIELD_35);

        BY_NAME.put("FIELD_36", FIELD_36 = new MapField("FIELD_36", 36));
        VALUES.addElement(FIELD_36);

        BY_NAME.put("FIELD_37", FIELD_37 = new MapField("FIELD_37", 37));
        VALUES.addElement(FIELD_37);

        BY_NAME.put("FIELD_38", FIELD_38 = new MapField("FIELD_38", 38));
        VALUES.addElement(FIELD_38);

        BY_NAME.put("FIELD_39", FIELD_39 = new MapField("FIELD_39", 39));
        VALUES.addElement(FIELD_39);

        BY_NAME.put("FIELD_40", FIELD_40 = new MapField("FIELD_40", 40));
        VALUES.addElement(FIELD_40);

        BY_NAME.put("FIELD_41", FIELD_41 = new MapField("FIELD_41", 41));
        VALUES.addElement(FIELD_41);

        BY_NAME.put("FIELD_42", FIELD_42 = new MapField("FIELD_42", 42));
        VALUES.addElement(FIELD_42);

        BY_NAME.put("FIELD_43", FIELD_43 = new MapField("FIELD_43", 43));
        VALUES.addElement(FIELD_43);

        BY_NAME.put("FIELD_44", FIELD_44 = new MapField("FIELD_44", 44));
        VALUES.addElement(FIELD_44);

        BY_NAME.put("FIELD_45", FIELD_45 = new MapField("FIELD_45", 45));
        VALUES.addElement(FIELD_45);

        BY_NAME.put("FIELD_46", FIELD_46 = new MapField("FIELD_46", 46));
        VALUES.addElement(FIELD_46);

        BY_NAME.put("FIELD_47", FIELD_47 = new MapField("FIELD_47", 47));
        VALUES.addElement(FIELD_47);

        BY_NAME.put("FIELD_48", FIELD_48 = new MapField("FIELD_48", 48));
        VALUES.addElement(FIELD_48);

        BY_NAME.put("FIELD_49", FIELD_49 = new MapField("FIELD_49", 49));
        VALUES.addElement(FIELD_49);

        BY_NAME.put("FIELD_50", FIELD_50 = new MapField("FIELD_50", 50));
        VALUES.addElement(FIELD_50);

        BY_NAME.put("FIELD_51", FIELD_51 = new MapField("FIELD_51", 51));
        VALUES.addElement(FIELD_51);

        BY_NAME.put("FIELD_52", FIELD_52 = new MapField("FIELD_52", 52));
        VALUES.addElement(FIELD_52);

        BY_NAME.put("FIELD_53", FIELD_53 = new MapField("FIELD_53", 53));
        VALUES.addElement(FIELD_53);

        BY_NAME.put("FIELD_54", FIELD_54 = new MapField("FIELD_54", 54));
        VALUES.addElement(FIELD_54);

        // The last field: VALUES now has 56 elements and count() returns 55.
        BY_NAME.put("FIELD_55", FIELD_55 = new MapField("FIELD_55", 55));
        VALUES.addElement(FIELD_55);
    }

    /**
     * Makes an instance that is registered nowhere. createCopy uses it, and such an instance is
     * not the shared constant until it is resolved.
     */
    public MapField() {}

    /**
     * Private, so registered constants are made within this class, here in the static block.
     */
    private MapField(String name, int ordinal) {
        super(name, ordinal);
    }

    /** Highest field index. */
    public static int count() {
        // Subtracts one for UNDEFINED at position 0. With FIELD_55 last, this is 55, which is both
        // the highest valid index and the number of defined fields.
        return VALUES.size() - 1;
    }

    public static MapField of(int index) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index below 0 or above
        // count(). The cast holds because only MapField constants are added to VALUES.
        return (MapField) VALUES.elementAt(index);
    }

    public int getIndex() {
        // The index is the ordinal given at construction, so FIELD_7 returns 7.
        return getOrdinal();
    }

    /** The shared constant with this index, for an instance that was read or copied. */
    public MapField resolve() {
        // Example: a copy of FIELD_7 has ordinal 7, and of(7) gives back the FIELD_7 constant, so
        // identity checks against the constants work again.
        return of(getIndex());
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // BaseEnum's lookup hook; routing it through of keeps ordinal lookups on the shared
        // instances.
        return of(ordinal);
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        // Only the base state is read; MapField adds no fields of its own.
        super.readFrom(rd);
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        // Writes the base state only, matching readFrom.
        super.writeTo(wr);
    }

    @Override
    protected Object createCopy() {
        // The copy is a new unregistered instance that gets the base state through copyInto, so it
        // is identical to no constant.
        MapField impl = new MapField();
        super.copyInto(impl);
        return impl;
    }

    @Override
    public String toString() {
        // Wraps BaseEnum's own string in the type name.
        return "MapField{" + super.toString() + "}";
    }
}
