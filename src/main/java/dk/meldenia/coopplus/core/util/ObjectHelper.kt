/*
 * Builds toString output in the form ClassName{name=value, ...}. toStringHelper seeds a
 * ToStringHelper with the object's simple class name. Each add call appends a name and value
 * holder to a singly linked list in call order, and toString walks that list once to render the
 * entries.
 */
package dk.meldenia.coopplus.core.util

import java.util.Arrays

object ObjectHelper {

    @JvmStatic
    fun toStringHelper(self: Any): ToStringHelper {
        return ToStringHelper(self.javaClass.simpleName)
    }

    class ToStringHelper(private val className: String) {
        /**
         * Empty head that holds no entry; rendering starts at its next holder, so a helper with no
         * adds prints ClassName{}.
         */
        private val holderHead: ValueHolder = ValueHolder()
        /**
         * Always points at the last holder, so each append takes constant time.
         */
        private var holderTail: ValueHolder = holderHead
        private var omitNullValues: Boolean = false

        private fun newHolder(): ValueHolder {
            val holder = ValueHolder()
            holderTail.next = holder
            holderTail = holder
            return holder
        }

        private fun addHolder(name: String?, value: Any?): ToStringHelper {
            val valueHolder: ValueHolder = newHolder()
            valueHolder.value = value
            valueHolder.name = checkNotNull(name)
            return this
        }

        /**
         * Both overloads share the Java name add; this one stores the Int as its decimal string.
         */
        @JvmName("add")
        fun addValue(name: String, value: Int): ToStringHelper {
            addHolder(name, value.toString())
            return this
        }

        @JvmName("add")
        fun addValue(name: String, value: Any?): ToStringHelper {
            addHolder(name, value)
            return this
        }

        override fun toString(): String {
            val omitNullValues: Boolean = omitNullValues
            var nextSeparator = ""
            val builder: StringBuilder = StringBuilder(32).append(className).append('{')
            var valueHolder: ValueHolder? = holderHead.next
            while (valueHolder != null) {
                val value: Any? = valueHolder.value
                if (!omitNullValues || value != null) {
                    builder.append(nextSeparator)
                    nextSeparator = ", "
                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=')
                    }
                    // An array is wrapped in a one-element array for deepToString, and the outer
                    // brackets are then sliced off, so an int array of 1 and 2 prints as [1, 2].
                    if (value != null && value.javaClass.isArray) {
                        val deepToString = Arrays.deepToString(arrayOf(value))
                        builder.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        builder.append(value)
                    }
                }
                valueHolder = valueHolder.next
            }
            return builder.append('}').toString()
        }

        private class ValueHolder {
            var name: String? = null
            var next: ValueHolder? = null
            var value: Any? = null
        }
    }
}
