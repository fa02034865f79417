/*
 * Draws a gift box inside a FrameLayout: a background, the gift image, five triangle flaps rotated
 * into a pentagon around the centre, and a cover on top. All of these are centred, and the view
 * measures itself at three times the configured size. After construction the whole view wiggles
 * until unwrapping starts, or it unwraps at once when autoStart is set. Unwrapping fades out the
 * cover, then flips the flaps one after another in a chain of property animations, swapping each
 * flap's drawable partway through its flip, and finally calls the OnRevealListener. The isAnimated
 * and isInStandby flags limit unwrapping to one run and keep the wiggle from starting once
 * unwrapping has begun.
 */
package dk.meldenia.coopplus.gifts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.squareup.picasso.Picasso
import dk.meldenia.coopplus.core.utils.extensions.areAnimationsEnabled
import dk.meldenia.coopplus.gifts.R
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Lets data-binding layouts set an onReveal attribute, which is routed to setListener.
 */
@BindingMethods(
    BindingMethod(
        type = dk.meldenia.coopplus.gifts.view.GiftView::class,
        attribute = "onReveal",
        method = "setListener"
    )
)
class GiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setListener is called, and reveal callbacks made while it is null are
     * dropped.
     */
    private var listener: OnRevealListener? = null

    private val giftImage: ImageView
    private val triangles: List<ImageHolder>
    private val coverImage: ImageView

    /**
     * Set on the first startUnwrapAnimation call and never reset, so every later call returns
     * early.
     */
    private var isAnimated = false
    /**
     * Cleared when the animated unwrap starts, and only startWiggleAnimation reads it.
     */
    private var isInStandby = true
    private var isAutoStarted = false

    /**
     * Triangle side length in pixels, taken from the size attribute or from defaultSize.
     */
    private var size: Double = 0.0
    private var triangleWidth = 0
    private var triangleHeight = 0
    private var triangleRadius = 0

    init {
        val image: Drawable?
        if (attrs != null) {
            // Load attributes
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.GiftView, defStyleAttr, 0
            )
            isAutoStarted = a.getBoolean(R.styleable.GiftView_autoStart, false)
            size = a.getDimension(R.styleable.GiftView_size, defaultSize).toDouble()
            image = a.getDrawable(R.styleable.GiftView_image)
            a.recycle()
        } else {
            size = defaultSize.toDouble()
            image = null
        }
        triangleWidth = size.toInt()
        // Distance from the centre of a regular pentagon with side size to the middle of a side,
        // rounded; for size 120 this gives 120 * 0.5 * 1.376 + 0.5 = 83.
        triangleHeight = (size * 0.5 * (1 / tan(Math.PI * 0.2)) + 0.5F).toInt()
        // Radius of the circle through the corners of that pentagon; for size 120 this gives 120 /
        // (2 * 0.588) = 102.
        triangleRadius = (size / (2 * sin(Math.PI * 0.2))).toInt()

        // View setup
        val background = createSquareImageView((triangleRadius * TWO_TIMES).toInt())
        background.setImageResource(R.drawable.gift_background)

        addView(background, 0)

        // Create the gift box
        giftImage = createSquareImageView((triangleRadius * sqrt(RADIUS_TWO_TIMES.toDouble())).toInt())
        giftImage.setImageDrawable(image)

        addView(giftImage, 1)

        // Create triangles
        val triangleList = mutableListOf<ImageHolder>()
        // Background and gift occupy indices 0 and 1, so the flaps land at indices 2 to 6.
        repeat(TRIANGLE_COUNT) {
            val triangle = inflate(context, R.layout.view_gift_triangle, null) as ImageView
            addCentralLayoutParams(triangle, triangleWidth, triangleRadius)
            addView(triangle)

            // gift triangle
            triangleList.add(ImageHolder(triangle))
            // Gives rotations of 0, 72, 144, 216 and 288 degrees, one for each side of the
            // pentagon.
            setupTriangleImage(triangle, it * 72F)
        }
        triangles = triangleList.toList()

        // Create the gift cover image
        coverImage = createSquareImageView(triangleRadius * 2)
        coverImage.setImageResource(R.drawable.gift_cover)

        // Index 7 puts the cover above all five flaps.
        addView(coverImage, 7)

        // Turned off so that flaps shifted or rotated past a child's or this view's bounds still
        // draw.
        clipChildren = false
        clipToPadding = false

        // Start the initial animation
        if (isAutoStarted) {
            // Runs inside init, before any listener can be set, which is why the no-animation path
            // in startUnwrapAnimation defers its callback.
            startUnwrapAnimation()
        } else {
            startWiggleAnimation()
        }
    }

    private fun createSquareImageView(size: Int): ImageView {
        return addCentralLayoutParams(ImageView(context), size, size)
    }

    private val defaultSize: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP.toFloat(), resources.displayMetrics
        )

    /**
     * Ignores the parent's specs and always reports a square of three sides, for example 360 by
     * 360 for size 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(size.toInt() * 3, size.toInt() * 3)
    }

    fun setGiftImage(@DrawableRes image: Int) {
        giftImage.setImageResource(image)
    }

    fun setListener(listener: OnRevealListener) {
        this.listener = listener
    }

    fun setGiftImage(image: Drawable?) {
        giftImage.setImageDrawable(image)
    }

    fun setGiftImage(image: String?) {
        Picasso.get().load(image).into(giftImage)
    }

    fun startUnwrapAnimation() {
        if (isAnimated) return

        isAnimated = true

        if (!context.areAnimationsEnabled()) {
            // No animation - callback immediately, or on the next frame if no listener is set yet
            if (listener == null) post { listener?.onReveal(this) } else listener?.onReveal(this)
            return
        }

        // Stops the wiggle running on this view itself before the flaps are animated.
        clearAnimation()

        isInStandby = false

        val fadeOut = AlphaAnimation(1F, 0F)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.duration = 1000

        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                // GONE also removes the cover from layout, and the flap chain starts only after
                // the fade has ended.
                coverImage.visibility = GONE
                animateStar(0)
            }
        })

        coverImage.startAnimation(fadeOut)
    }

    private fun startWiggleAnimation() {
        if (!isInStandby) {
            return
        }

        if (!context.areAnimationsEnabled()) return

        // Swings the whole view between -30 and 30 degrees about its centre, reversing every 500
        // ms, until clearAnimation is called in startUnwrapAnimation.
        val anim = RotateAnimation(-30F, 30F, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            duration = 500

        }

        startAnimation(anim)
    }

    private fun addCentralLayoutParams(image: ImageView, w: Int, h: Int): ImageView {
        image.layoutParams = LayoutParams(w, h).apply {
            gravity = Gravity.CENTER
        }
        return image
    }

    /**
     * A view animation with zero duration and fillAfter keeps the flap drawn at its angle without
     * changing its rotation properties, so the later rotationX flip is applied on top of it.
     */
    private fun setupTriangleImage(image: ImageView, angle: Float): ImageView {
        // Move image and rotate image
        image.translationY = -triangleRadius * 0.5F

        val rotate = RotateAnimation(
            0F, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 0
            fillAfter = true
        }

        image.startAnimation(rotate)
        return image
    }

    /**
     * Flips one flap per step and then recurses until step reaches the size of ANIMATION_STEPS.
     */
    private fun animateStar(step: Int) {
        if (step == ANIMATION_STEPS.size) return

        val animation = ANIMATION_STEPS[step]
        val animIndex = TRIANGLE_ORDER[step]
        val holder = triangles[animIndex]
        val image = holder.image

        // Set the height of the pivot point
        image.pivotY = (triangleRadius - triangleHeight).toFloat()

        val animator = image.animate().setStartDelay(animation.delay.toLong())
            .setDuration(animation.duration.toLong())
            .setInterpolator(animation.interpolator).rotationX(180F).setUpdateListener {
                // Swaps the flap's image once, the first time its flip passes 40 percent.
                if (!holder.opened && it.animatedFraction > ANIMATION_THRESHOLD) {
                    openImage(holder)
                }
            }

        // The next step is scheduled when this one actually begins, so each delay counts from the
        // previous start and the flips overlap: they start at 100, 600, 1800, 2100 and 3100 ms.
        if (step + 1 < ANIMATION_STEPS.size) {
            animator.withStartAction {
                animateStar(step + 1)
            }
        } else {
            // The last flip ends at 3100 + 1100 = 4200 ms, after every earlier flip has finished,
            // and only then is the listener told.
            animator.withEndAction {
                listener?.onReveal(this)
            }
        }
    }

    private fun openImage(holder: ImageHolder) {
        val view = holder.image
        // Applied once per flap because the opened flag guards the call.
        view.translationY = view.translationY - 20
        view.setImageResource(R.drawable.gift_opened)
        holder.opened = true
    }

    private class ImageHolder(val image: ImageView) {
        var opened = false
    }

    /**
     * delay counts from the start of the previous step, or from the end of the fade for the first
     * step.
     */
    private data class AnimationState(
        val duration: Int, val interpolator: Interpolator, val delay: Int
    )

    interface OnRevealListener {
        /**
         * Called when the gift reveal is finished
         */
        fun onReveal(view: GiftView)
    }

    companion object {
        private const val TRIANGLE_COUNT = 5
        private const val DEFAULT_SIZE_DP = 120
        private const val ANIMATION_THRESHOLD = 0.4F
        private const val TWO_TIMES = 2.0F
        private const val RADIUS_TWO_TIMES = 1.6f
        private val ANTICIPATE_INTERPOLATOR = AnticipateInterpolator()
        private val OVERSHOOT_INTERPOLATOR = OvershootInterpolator()
        private val ANTICIPATE_OVERSHOOT_INTERPOLATOR = AnticipateOvershootInterpolator()

        private val STEP_FIRST = AnimationState(1000, ANTICIPATE_INTERPOLATOR, 100)
        private val STEP_SECOND = AnimationState(1200, OVERSHOOT_INTERPOLATOR, 500)
        private val STEP_THIRD = AnimationState(900, ANTICIPATE_INTERPOLATOR, 1200)
        private val STEP_FOURTH = AnimationState(1000, ANTICIPATE_OVERSHOOT_INTERPOLATOR, 300)
        private val STEP_FIFTH = AnimationState(1100, OVERSHOOT_INTERPOLATOR, 1000)

        private val ANIMATION_STEPS = arrayOf(STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FOURTH, STEP_FIFTH)
        /**
         * Step i flips triangles[TRIANGLE_ORDER[i]], so this array must match ANIMATION_STEPS in
         * length and hold indices below TRIANGLE_COUNT.
         */
        private val TRIANGLE_ORDER = intArrayOf(2, 0, 1, 4, 3)
        private val ALT_TRIANGLE_ORDER = intArrayOf(0, 3, 4, 2, 1)
    }
}
