/*
 * Factory functions that return this package's property delegates: a not-null holder, and two
 * ObservableBase subclasses that plug caller lambdas into its hooks. observable calls its lambda
 * after every stored assignment. vetoable calls its lambda before storing, and a false result
 * keeps the old value.
 */
package delegates

import kotlin.reflect.KProperty

object Delegates {

    fun <T : Any> notNull(): ReadWriteProperty<Any, T> = NotNullProperty()

    fun <T> observable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ):
        ReadWriteProperty<Any, T> = ObservableProperty(initialValue, onChange)

    fun <T> vetoable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ):
        ReadWriteProperty<Any?, T> = VetoableProperty(initialValue, onChange)

    private class ObservableProperty<T>(
        initialValue: T,
        private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ) :
        ObservableBase<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            onChange(property, oldValue, newValue)
        }
    }

    private class VetoableProperty<T>(
        initialValue: T,
        private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ) :
        ObservableBase<T>(initialValue) {

        /**
         * A false result makes ObservableBase.setValue return early; with { _, _, n -> n >= 0 },
         * assigning -1 leaves the value unchanged.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
            return onChange(property, oldValue, newValue)
        }
    }
}
