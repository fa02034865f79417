/*
 * Gives each thread its own lazily created java.util.Random through a ThreadLocal.
 */
package kotlin.c0

import java.util.Random as JavaRandom

class b : a() {
    private val implStorage = object : ThreadLocal<JavaRandom>() {
        override fun initialValue(): JavaRandom = JavaRandom()
    }

    override fun f(): JavaRandom = implStorage.get()
}
