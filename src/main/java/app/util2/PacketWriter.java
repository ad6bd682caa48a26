/*
 * Writes one record of ten slots into a StructBuffer. createStruct opens it, stores x and y as
 * longs in slots 0 and 1, and t, n, ox, oy and ovel as ints in slots 2 to 6. It then stores st as
 * a short in slot 7 and wl as a byte in slot 8, and returns getSize. Slot 9 is never written here.
 */
package app.util2;

public final class PacketWriter extends StructWriter {

    public static int endStruct(StructBuffer builder) {
        return builder.getSize();
    }

    public static int createStruct(StructBuffer builder, long x, long y, int t, int n, int ox, int oy, int ovel, short st, byte wl) {
        builder.startStruct(10);
        addY(builder, y);
        addX(builder, x);
        addOvel(builder, ovel);
        addOy(builder, oy);
        addOx(builder, ox);
        addN(builder, n);
        addT(builder, t);
        addSt(builder, st);
        addWl(builder, wl);
        return endStruct(builder);
    }

    public static void addWl(StructBuffer builder, byte wl) { builder.putByte(8, wl); }
    public static void addT(StructBuffer builder, int t) { builder.putInt(2, t); }
    public static void addX(StructBuffer builder, long x) { builder.putLong(0, x); }
    public static void addSt(StructBuffer builder, short st) { builder.putShort(7, st); }
    public static void addN(StructBuffer builder, int n) { builder.putInt(3, n); }
    public static void addY(StructBuffer builder, long y) { builder.putLong(1, y); }
    public static void addOx(StructBuffer builder, int ox) { builder.putInt(4, ox); }
    public static void addOy(StructBuffer builder, int oy) { builder.putInt(5, oy); }
    public static void addOvel(StructBuffer builder, int ovel) { builder.putInt(6, ovel); }
}
