package delegates

import kotlin.reflect.KProperty

/**
 * Base interface that can be used for implementing property delegates of read-write properties.
 *
 * See also [ReadOnlyProperty].
 *
 * @param T the type of the receiver object, `this` pointer, captured by the delegate on delegation.
 * @param V the type of value returned by the delegate. The `getValue` method of the delegate must return the value of this type or its subtype. Vice versa, the `setValue` method of the delegate must accept the value of this type as `value` argument.
 * */
interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override operator fun getValue(thisRef: T, property: KProperty<*>): V

    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
