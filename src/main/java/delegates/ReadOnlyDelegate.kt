/*
 * Declares the operator getValue signature for a read-only property delegate.
 */
package delegates

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

@SinceKotlin("1.4")
public interface ReadOnlyDelegate<in T, out D> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): D
}
