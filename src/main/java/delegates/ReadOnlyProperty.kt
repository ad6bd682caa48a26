package delegates

import kotlin.reflect.KProperty

/**
 * Base interface that can be used for implementing property delegates of read-only properties.
 *
 * @param T the type of the receiver object, `this` pointer, captured by the delegate on delegation.
 * @param V the type of value returned by the delegate. The `getValue` method of the delegate must return the value of this type or its subtype.
 * */
interface ReadOnlyProperty<in T, out V> {

    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
