/*
 * Writes integer records into a StructBuffer. Each create method opens a struct of 9 slots, writes
 * its arguments through the add helpers and returns the buffer size from endStruct. The helpers
 * fix the slots as id 0, ot 1, k 2, n 3, t 4, x 5, y 6, ix 7 and o 8.
 */
package app.util2;

public final class ExtendedPacketWriter extends StructWriter {

    public static int endStruct(StructBuffer builder) {
        return builder.getSize();
    }

    /**
     * Writes only slots 2, 3, 4 and 8; this method leaves the other slots of the 9 it opens
     * unwritten.
     */
    public static int createSmallStruct(StructBuffer builder, int k, int n, int t, int o) {
        builder.startStruct(9);
        addT(builder, t);
        addN(builder, n);
        addK(builder, k);
        addO(builder, o);
        return endStruct(builder);
    }

    /**
     * Writes all nine slots, calling the helpers from slot 8 down to slot 0.
     */
    public static int createStruct(StructBuffer builder, int id, int ot, int k, int n, int t, int x, int y, int ix, int o) {
        builder.startStruct(9);
        addO(builder, o);
        addIx(builder, ix);
        addY(builder, y);
        addX(builder, x);
        addT(builder, t);
        addN(builder, n);
        addK(builder, k);
        addOt(builder, ot);
        addId(builder, id);
        return endStruct(builder);
    }

    public static void addK(StructBuffer builder, int k) { builder.putInt(2, k); }
    public static void addO(StructBuffer builder, int o) { builder.putInt(8, o); }
    public static void addOt(StructBuffer builder, int ot) { builder.putInt(1, ot); }
    public static void addId(StructBuffer builder, int id) { builder.putInt(0, id); }
    public static void addX(StructBuffer builder, int x) { builder.putInt(5, x); }
    public static void addN(StructBuffer builder, int n) { builder.putInt(3, n); }
    public static void addT(StructBuffer builder, int t) { builder.putInt(4, t); }
    public static void addY(StructBuffer builder, int y) { builder.putInt(6, y); }
    public static void addIx(StructBuffer builder, int ix) { builder.putInt(7, ix); }
}
