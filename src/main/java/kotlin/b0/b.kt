/*
 * Abstract delegate holding one value. a() asks d() whether the change is allowed, stores newValue
 * only then, and afterwards calls c() with the old and new values.
 */
package kotlin.b0

import kotlin.e0.i_2

abstract class b<V>(initialValue: V) : c<Any?, V> {
    private var value = initialValue

    protected open fun d(property: i_2<*>, oldValue: V, newValue: V): Boolean = true

    protected abstract fun c(property: i_2<*>, oldValue: V, newValue: V)

    override fun b(thisRef: Any?, property: i_2<*>): V {
        return value
    }

    override fun a(thisRef: Any?, property: i_2<*>, newValue: V) {
        val oldValue = value
        if (!d(property, oldValue, newValue))
            return

        this.value = newValue
        c(property, oldValue, newValue)
    }
}
