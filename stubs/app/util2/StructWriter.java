// Stand-in for an outside SDK's struct-writer base (its internals under the names app/util2 uses);
// its subclasses write their fields through StructBuffer.
package app.util2;

public class StructWriter {
}
