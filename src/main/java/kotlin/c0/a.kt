/*
 * Random base whose c() and d(until) draw from the java.util.Random that f() returns.
 */
package kotlin.c0

import java.util.Random as JavaRandom

abstract class a : c() {
    abstract fun f(): JavaRandom

    override fun b(bitCount: Int): Int = d.e(f().nextInt(), bitCount)

    override fun c(): Int = f().nextInt()
    override fun d(until: Int): Int = f().nextInt(until)
}
