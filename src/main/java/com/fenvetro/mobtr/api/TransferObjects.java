package com.fenvetro.mobtr.api;

public final class TransferObjects {
    public static Object nullIfEqual(Object obj, Object other) {
        if (obj == null)
            throw new NullPointerException("Target can not be null!");
        else if (obj.equals(other))
            return null;
        // A nested object goes whole as its change against its blank form (of a copy), which firstNonNull adds back.
        return obj instanceof DiffableObject ? ((DiffableObject) ((DiffableObject) obj).clone()).getSelf() : obj;
    }

    public static TransferObject diff(TransferObject transferobject, TransferObject other) {
        if (transferobject == null)
            throw new NullPointerException("Target can not be null!");
        // Change requests always give a delta even when equal. If the classes differ, the whole new
        // object is sent in place of a delta.
        if (transferobject.equals(other) && !(transferobject instanceof ChangeRequest)) {
            return null;
        } else {
            return !transferobject.getClass().equals(other.getClass()) ? transferobject.getSelf() : transferobject.merge(other);
        }
    }

    public static TransferObject merge(TransferObject transferobject, TransferObject other) {
        // A null delta means no change, so the old value stands.
        if (transferobject == null) {
            return other;
        } else {
            if (transferobject.getClass().equals(other.getClass()))
                transferobject.apply(other);
            else
                transferobject.resetState();
            return transferobject;
        }
    }

    public static int subtractInt(int i, int j) {
        return i - j;
    }

    public static long subtractLong(long x, long y) {
        return x - y;
    }

    public static int addInt(int i, int j) {
        return i + j;
    }

    public static long addLong(long x, long y) {
        return x + y;
    }

    public static Object firstNonNull(Object obj, Object other) {
        // A field sent whole (nullIfEqual) arrives incomplete like every object read; it completes
        // on its own, not against the old value.
        if (obj instanceof DiffableObject)
            ((DiffableObject) obj).resetState();
        return obj == null ? other : obj;
    }
}
