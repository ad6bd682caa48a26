/*
 * Stores a single value and runs two overridable hooks around each assignment: beforeChange may
 * reject it, and afterChange sees the old and new values once the new one is stored.
 */
package delegates

import kotlin.reflect.KProperty

abstract class ObservableBase<V>(v: V) : ReadWriteProperty<Any?, V> {

    private var value: V = v

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false answer leaves the stored value as it is and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
}
