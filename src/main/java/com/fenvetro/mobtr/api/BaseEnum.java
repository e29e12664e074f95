/*
 * Enumerated constants for the transfer layer, each carrying an ordinal and a name. Both
 * constructors mark the instance read-only as soon as the fields are set. Ordering and hashing use
 * the ordinal alone, while equality also needs the same runtime class and name. On the wire a
 * value is the superclass fields, then the name, then the ordinal. Cloning hands back the same
 * instance.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public abstract class BaseEnum
        extends TransferObject
        implements Comparable, Diffable {
    private int ordinal;
    private String name;

    protected BaseEnum() {
        ordinal = 0;
        name = "NONAME";
        makeReadOnly();
    }

    /**
     * The base class holds no set of constants, so any call that reaches this version fails.
     */
    public BaseEnum valueOf(int i) {
        throw new IllegalStateException("BaseEnum class doesn't support valueOf()");
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getName() {
        return name;
    }

    /**
     * Subtracting ordinals gives the sign of the order. Ordinal 2 against 5 yields -3, so the
     * first sorts earlier.
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof BaseEnum))
            throw new ClassCastException("Objects are not Enums");
        else
            return getOrdinal() - ((BaseEnum) obj).getOrdinal();
    }

    protected BaseEnum(String s, int i) {
        ordinal = i;
        name = s;
        makeReadOnly();
    }

    /**
     * Copies the read-only flag along with ordinal and name, so a copy of a read-only constant is
     * read-only too.
     */
    protected void copyInto(BaseEnum baseenum) {
        super.copyFlagsTo(baseenum);
        baseenum.ordinal = ordinal;
        baseenum.name = name;
    }

    /**
     * Reads in the same order that writeTo writes: superclass fields, name, then ordinal.
     */
    public void readFrom(DataReader datareader)
            throws IOException {
        super.readFrom(datareader);
        name = datareader.readString();
        ordinal = datareader.readInt();
    }

    public void writeTo(DataWriter datawriter)
            throws IOException {
        super.writeTo(datawriter);
        datawriter.writeString(name);
        datawriter.writeInt(ordinal);
    }

    protected Object createCopy() {
        return null;
    }

    /**
     * Returns the instance itself, so a clone is identical to its source.
     */
    public Object clone() {
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        BaseEnum baseenum = (BaseEnum) obj;
        if (ordinal != baseenum.ordinal)
            return false;
        return name.equals(baseenum.name);
    }

    /**
     * Equal values always share an ordinal, so hashing on it alone agrees with equals.
     */
    public int hashCode() {
        return ordinal;
    }

    public String toString() {
        return new StringBuffer("[ ")
                .append(name).append(" ]").toString();
    }
}
