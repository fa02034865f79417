package kotlin.c0

/**
 * Random number generator combining an xorshift over five state words with an additive sequence.
 *
 * An instance created with the same state always produces the same numeric sequence.
 */
class e_2(
	private var c: Int,
	private var d_3: Int,
	private var e: Int,
	private var f: Int,
	private var g: Int,
	private var h: Int
) : c() {

  init {
	// An all-zero xorshift state stays zero forever; h is only added, so it is left out.
	if ((c or d_3 or e or f or g) == 0) {
	  throw IllegalArgumentException("Initial state must have at least one non-zero element.")
	}
	// 64 warm up iterations.
	repeat(64) { c() }
  }

  /**
   * Derives the full state from [seed1] and [seed2].
   */
  constructor(seed1: Int, seed2: Int) :
	  this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

  override fun b(bitCount: Int): Int {
	return d.e(c(), bitCount)
  }

  // implementation is not synchronized. Initialization and any use of this generator must be confined to a single thread.
  override fun c(): Int {
	// Using unsigned shift below to avoid need of masking.
	var t = c
	t = t xor (t ushr 2)
	// State words shift down one slot; the new word is stored in g.
	c = d_3
	d_3 = e
	e = f

	val v0 = g
	f = v0
	t = t xor (t shl 1) xor v0 xor (v0 shl 4)
	g = t

	// The h counter grows by 362437 per call and wraps on overflow.
	h += 362437
	val result = t + h

	return result
  }
}
