/*
 * Abstract random source. e(from, until) derives bounded draws from c() and b(), and the companion
 * forwards every call to one shared instance.
 */
package kotlin.c0

abstract class c {
    abstract fun b(bitCount: Int): Int

    abstract fun c(): Int

    open fun d(until: Int): Int = e(0, until)

    open fun e(from: Int, until: Int): Int {
        d.c(from, until)

        val n = until - from

        return if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                from + d.d(n).let { b(it) }
            } else {
                var bits: Int
                var v: Int
                // bits is a non-negative 31-bit draw, and a draw in the last, incomplete block of
                // n is redrawn to avoid bias. For n = 3 and bits = 2147483647, v = 1, and
                // 2147483646 + 2 overflows negative.
                do {
                    bits = (c() ushr 1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                from + v
            }
        } else {
            // Here until - from overflowed, so full-range ints are drawn until one lands in [from,
            // until).
            while (true) {
                val rnd = c()
                if (from <= rnd && rnd < until) return rnd
            }
        }
    }

    companion object a : c() {
        private val a: c = kotlin.y.b.a.b()

        override fun b(bitCount: Int): Int = a.b(bitCount)

        override fun c(): Int = a.c()

        override fun d(until: Int): Int = a.d(until)

        override fun e(from: Int, until: Int): Int {
            return a.e(from, until)
        }
    }
}
