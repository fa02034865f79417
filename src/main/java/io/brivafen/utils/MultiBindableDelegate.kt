/*
 * Property delegate like the single-id version, but each set notifies every id in fieldIds in
 * array order; with notifyOnChange true, a value equal by equals changes nothing and sends no
 * notifications.
 */
package io.brivafen.utils

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class MultiBindableDelegate<R : BaseObservable, T>(
    private var value: T,
    private val notifyOnChange: Boolean,
    private val fieldIds: IntArray
) {

    operator fun getValue(
        thisRef: R,
        property: KProperty<*>
    ): T = value

    operator fun setValue(
        thisRef: R,
        property: KProperty<*>,
        newValue: T
    ) {

        if (notifyOnChange) {
            if (value != newValue) {
                value = newValue
                // An empty id array still stores the value but notifies nobody.
                fieldIds.forEach {
                    thisRef.notifyPropertyChanged(it)
                }
            }
        } else {
            value = newValue
            fieldIds.forEach {
                thisRef.notifyPropertyChanged(it)
            }
        }
    }
}
