/*
 * Hosts the OpenGL blob display inside a FrameLayout. It inflates the layout, connects the texture
 * view to a BlobsGLRenderer and turns caller data into blob models keyed by BlobType, which
 * setBlobModel stores in the renderer before asking for a frame. Each public setter is marked
 * @MainThread and builds a fresh model or copies the renderer's current one. Animations (balance
 * count-up, bullet points, side-blob fade-in, periodic shake) re-read the renderer's model on
 * every frame and copy it with only their own field changed, so animations running together on one
 * blob keep each other's changes. Taps go through a gesture detector that asks the renderer which
 * blob is hit and reports it in view pixels, while attach and detach start and stop the shake
 * subscriptions and running animators.
 */
package dk.meldenia.coopplus.home.blobs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.core.view.GestureDetectorCompat
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.common.Ref
import dk.meldenia.coopplus.core.config.ConfigHolder
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.core.utils.extensions.getGlColor
import dk.meldenia.coopplus.core.utils.extensions.toColorInt
import dk.meldenia.coopplus.core.utils.extensions.toGlColor
import dk.meldenia.coopplus.home.base.FoodAccountBlobState
import dk.meldenia.coopplus.home.blobs.model.AppKupBlobContent
import dk.meldenia.coopplus.home.blobs.model.BlobModel
import dk.meldenia.coopplus.home.blobs.model.BlobPoint
import dk.meldenia.coopplus.home.blobs.model.BlobTransformer
import dk.meldenia.coopplus.home.blobs.model.BuyOnlineBlobContent
import dk.meldenia.coopplus.home.blobs.model.CampaignBlobConfiguration
import dk.meldenia.coopplus.home.blobs.model.FoodAccountBlobContent
import dk.meldenia.coopplus.home.blobs.model.GiftUnwrapBlobContent
import dk.meldenia.coopplus.home.blobs.model.MainBlobContent
import dk.meldenia.coopplus.home.blobs.model.MainBlobModel
import dk.meldenia.coopplus.home.blobs.model.OffersBlobContent
import dk.meldenia.coopplus.home.blobs.model.RewardsBlobContent
import dk.meldenia.coopplus.home.blobs.model.ScratchBlobContent
import dk.meldenia.coopplus.home.blobs.model.SideBlobModel
import dk.meldenia.coopplus.home.blobs.model.StampsBlobContent
import dk.meldenia.coopplus.home.redesign.RedesignFeatures
import dk.meldenia.coopplus.offers.data.model.AppKupBlobData
import dk.meldenia.coopplus.utils.views.GLTextureView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Custom display of dynamic blobs (stamps, offers, rewards, etc).
 *
 *
 * It consists of 2 main parts:
 *
 *
 * 1. [BlobsGLRenderer]: Renders the blobs with OpenGL.
 * 2. [BlobTransformer] and [BlobPoint]s: Contains animated bullet points in the main blob
 * depending on the balance amount.
 *
 */

class BlobsView : FrameLayout {

    /**
     * Keys both the renderer's blob lookup and the runningBlobAnimators map, so each type has at
     * most one tracked animator at a time.
     */
    enum class BlobType {
        MAIN, STAMPS, OFFERS, APPKUP_CAMPAIGN, REWARDS_OVERVIEW, GIFT_UNWRAP, GIFT_SCRATCH, FOOD_ACCOUNT, BUY_ONLINE
    }

    /**
     * All three constructors do the same setup. setupGlTextureView must run before any setter or
     * touch handling, because it initializes the lateinit renderer and textureView that those
     * paths use.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.combined_blobs, this)
        setupGlTextureView(findViewById(R.id.blob_view))
        setupGestureDetection()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.combined_blobs, this)
        setupGlTextureView(findViewById(R.id.blob_view))
        setupGestureDetection()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.combined_blobs, this)
        setupGlTextureView(findViewById(R.id.blob_view))
        setupGestureDetection()
    }

    /**
     * The x, y and radius values are in view pixels, and the y is already corrected for the view's
     * scroll translation.
     */
    interface OnBlobTapListener {
        fun onBlobTap(blobType: BlobType, xCoordinate: Int, yCoordinate: Int, blobRadius: Int, @ColorInt backgroundColor: Int)
    }

    /**
     * Optional; taps on blobs are still consumed when it is null.
     */
    var onBlobTapListener: OnBlobTapListener? = null
    private lateinit var gestureDetector: GestureDetectorCompat
    lateinit var renderer: BlobsGLRenderer
    private lateinit var textureView: GLTextureView
    /**
     * Kept apart from runningBlobAnimators because bullets and the balance text animate MAIN at
     * the same time, and storing both under one key would make each cancel the other.
     */
    private var runningBulletsAnimator: Animator? = null
    /**
     * Holds one animator per blob type. Starting a fade, shake or balance animation cancels the
     * previous animator of the same type first.
     */
    private val runningBlobAnimators: MutableMap<BlobType, Animator> = mutableMapOf()
    /**
     * Recreated on every attach and disposed on detach. While the view is detached it is null, so
     * scheduleBlobShake adds nothing.
     */
    private var disposable: CompositeDisposable? = null

    private fun setupGestureDetection() {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true claims the ACTION_DOWN, so the view keeps receiving the rest of the
            // gesture and onSingleTapUp can fire.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The event coordinates are view pixels and go to the renderer unchanged for hit
                // testing.
                val blobType = renderer.findBlobAt(e.x.toInt(), e.y.toInt())
                if (blobType != null) {
                    val blobModel = renderer.getBlob(blobType)!!
                    val rendererConfig = renderer.getFrustum()
                    // The y value subtracts the renderer's pixel y from the view height, which
                    // flips its direction, and the scroll translation is also removed. For
                    // example, height 1000, pixel y 300 and translationY -50 give 1000 - (300 +
                    // 50) = 650.
                    onBlobTapListener?.onBlobTap(
                        blobType,
                        rendererConfig.toPixels(blobModel.screenX(rendererConfig)),
                        height - (rendererConfig.toPixels(blobModel.screenY(rendererConfig)) - translationY).toInt(),
                        rendererConfig.toPixels(blobModel.radius),
                        blobModel.color.toColorInt()
                    )
                }
                // A hit consumes the tap. A miss falls back to the default result, which is false
                // for SimpleOnGestureListener.
                return blobType != null || super.onSingleTapUp(e)
            }
        })
    }

    private fun setupGlTextureView(glTextureView: GLTextureView) {
        textureView = glTextureView
        // Uses an OpenGL ES 2 context. The config asks for 8 bits each of red, green, blue and
        // alpha, 16 bits of depth and no stencil. The alpha channel together with isOpaque = false
        // lets content behind the view show around the blobs.
        glTextureView.setEGLContextClientVersion(2)
        glTextureView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        glTextureView.isOpaque = false
        renderer = BlobsGLRenderer(context)
        glTextureView.setRenderer(renderer)
        // Every model change in this class is followed by requestRender, so frames are drawn when
        // a setter or animator changes something.
        glTextureView.setRenderMode(0)
        // Keeps the GL context across pause, so the renderer's state does not have to be rebuilt
        // on resume.
        glTextureView.setPreserveEGLContextOnPause(true)
    }

    /**
     * The host must forward its lifecycle here, because the texture view does not observe it on
     * its own.
     */
    fun onResume() = textureView.onResume()

    fun onPause() = textureView.onPause()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh container is needed because the one disposed on the previous detach would
        // immediately dispose anything added to it.
        disposable = CompositeDisposable()
        // getMainBlob is only called after hasMainBlob. When the main content asks to shake, the
        // shake starts with no initial delay.
        if (renderer.hasMainBlob()) {
            renderer.getMainBlob().content?.let { content ->
                if (content.shouldShake()) scheduleBlobShake(BlobType.MAIN, true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        disposable = null
        // Cancelling fires onAnimationEnd, which clears runningBulletsAnimator.
        runningBulletsAnimator?.cancel()
        // Iterates over a copy because each cancel runs an end listener that removes its own entry
        // from runningBlobAnimators while the loop is still going. The animateBlob and shake end
        // listeners also clear the blob's transformation.
        for (animatorToCancel in runningBlobAnimators.values.toList()) {
            animatorToCancel.cancel()
        }
    }

    /**
     * All touch handling goes through the gesture detector. Its return value decides whether this
     * view keeps the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    @MainThread
    fun setAppKupData(data: AppKupBlobData?) {
        Timber.d("Updated AppKup Blob visibility to: %s", data != null)

        // Null data hides any existing AppKup blob and returns early.
        if (data == null) {
            // The blob model is kept with empty content instead of being removed, so a later
            // non-null call takes the fade-in branch. If no AppKup blob exists, nothing happens.
            renderer.getSideBlob(BlobType.APPKUP_CAMPAIGN)?.let { setBlobModel(BlobType.APPKUP_CAMPAIGN, it.copy(content = null)) }
            return
        }
        val content = data
        val blobType = BlobType.APPKUP_CAMPAIGN
        val existingBlobModel = renderer.getSideBlob(blobType)
        val blobModel: SideBlobModel<*>

        // An existing blob that had no content fades in with the new content and returns. An
        // existing blob that already had content is replaced directly.
        if (existingBlobModel != null) {
            blobModel = existingBlobModel.copy(content = AppKupBlobContent(content))
            if (existingBlobModel.content == null) {
                animateSideBlobAppearance(blobType, blobModel)
                return
            }
        } else {
            // The first AppKup blob takes its color from the data and uses the smallest named size
            // above the minimum.
            blobModel = SideBlobModel(content.color.toGlColor(), BLOB_SIZE_XXSMALL, 310.0, 0f, AppKupBlobContent(content))
        }

        setBlobModel(blobType, blobModel)
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setBonusBalance(balance: Ref<Float>?) {
        Timber.d("Updated Bonus Blob balance to: %s", balance)
        // A null ref shows a placeholder main blob: a fixed BLOB_SIZE_MEDIUM_LARGE radius and
        // content flagged with true and no balance.
        if (balance == null) {
            updateMainBlob(BLOB_SIZE_MEDIUM_LARGE, MainBlobContent(true, null))
            return
        }

        // With no value yet, or no main blob to animate from, the radius is set straight from
        // radiusForBalance without any animation.
        if (balance.value == null || !renderer.hasMainBlob()) {
            updateMainBlob(MainBlobModel.radiusForBalance(balance.value), MainBlobContent(false, balance.value))
            return
        }

        // Cannot return here because the null value was handled above; this only gives a non-null
        // Float.
        val newBalance = balance.value ?: return
        val previousBalance = renderer.getMainBlob().content?.balance
        // An unchanged balance starts no animation, so repeated emissions of the same value don't
        // restart the count-up.
        if (previousBalance == newBalance) return

        // A previous model with no balance counts from 0, so the first real balance after a
        // placeholder animates its whole amount. Bullets are only added when the balance goes up.
        val oldBalance = previousBalance ?: 0f
        animateTextForBonusChange(oldBalance, newBalance)
        if (newBalance > oldBalance) {
            animateBulletsForBonusChange(oldBalance, newBalance)
        }
    }

    @MainThread
    fun setBuyOnlineBlobVisible(configuration: CampaignBlobConfiguration?) {
        // Unlike the other side setters, this one always replaces the model without a fade-in. A
        // null configuration keeps the blob but leaves its content null.
        Timber.d("Updated BuyOnline Blob visibility to: %s", configuration != null)
        val blobType = BlobType.BUY_ONLINE
        val content = configuration?.let { BuyOnlineBlobContent(it) }
        // Falls back to the redwine resource color when there is no configuration or when its
        // color converts to null.
        val color = configuration?.color.toGlColor() ?: context.getGlColor(R.color.coop_redwine)
        setBlobModel(blobType, SideBlobModel(color, BLOB_SIZE_XSMALL, 155.0, 0f, content, 0.9f))
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setFoodAccountBubbleState(state: Ref<out FoodAccountBlobState>?) {
        Timber.d("setFoodAccountBubbleState to: %s", state)
        val blobType = BlobType.FOOD_ACCOUNT
        // Follows the same three-way pattern as the other side setters. A blob that exists with
        // empty content fades in, a blob with content is replaced, and a missing blob is created
        // with fixed settings, even when the new content is null.
        val foodAccountBlobModel = renderer.getSideBlob(blobType)
        if (foodAccountBlobModel != null) {
            val content = state?.let { FoodAccountBlobContent(it.value) }
            val updatedBlobModel = foodAccountBlobModel.copy(content = content)
            if (foodAccountBlobModel.content == null) {
                animateSideBlobAppearance(blobType, updatedBlobModel)
                return
            } else {
                setBlobModel(blobType, updatedBlobModel)
            }
        } else {
            val newContent = state?.let { FoodAccountBlobContent(it.value) }
            val newBlobModel = SideBlobModel(context.getGlColor(R.color.coop_redwine), BLOB_SIZE_SMALL, 230.0, 0f, newContent)
            setBlobModel(blobType, newBlobModel)
        }
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setGiftUnwrapBlobVisible(isVisible: Boolean) {
        Timber.d("Updated Gift Unwrap Blob visibility to: %s", isVisible)
        val blobType = BlobType.GIFT_UNWRAP
        val giftUnwrapBlobModel = renderer.getSideBlob(blobType)
        if (giftUnwrapBlobModel != null) {
            // Passing false clears the content of an existing blob at once, with no fade-out.
            val content = if (isVisible) GiftUnwrapBlobContent() else null
            val updatedBlobModel = giftUnwrapBlobModel.copy(content = content)
            if (giftUnwrapBlobModel.content == null) {
                animateSideBlobAppearance(blobType, updatedBlobModel)
                return
            } else {
                setBlobModel(blobType, updatedBlobModel)
            }
        } else {
            val content = if (isVisible) GiftUnwrapBlobContent() else null
            val newBlobModel = SideBlobModel(context.getGlColor(R.color.coop_bluecheese), BLOB_SIZE_MINIMUM, 105.0, 0f, content)
            setBlobModel(blobType, newBlobModel)
        }
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setOfferCount(count: Ref<Pair<Int, Int>>?) {
        Timber.d("Updated Activated Offers Blob count to: %s", count)
        val blobType = BlobType.OFFERS
        val offersBlobModel = renderer.getSideBlob(blobType)
        if (offersBlobModel != null) {
            // The count ref is stored as is, including null, so OffersBlobContent receives
            // whatever the caller passed.
            val updatedBlobModel = offersBlobModel.copy(content = OffersBlobContent(count))
            if (offersBlobModel.content == null) {
                animateSideBlobAppearance(blobType, updatedBlobModel)
                return
            } else {
                setBlobModel(blobType, updatedBlobModel)
            }
        } else {
            val newBlobModel = SideBlobModel(context.getGlColor(R.color.coop_redwine), BLOB_SIZE_XSMALL, 345.0, 0f, OffersBlobContent(count))
            setBlobModel(blobType, newBlobModel)
        }
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setRewardCount(count: Ref<Int>?) {
        Timber.d("Updated Reward Blob count to: %s", count)
        val blobType = BlobType.REWARDS_OVERVIEW
        val rewardBlobModel = renderer.getSideBlob(blobType)
        // A null ref and a ref holding null both give null content.
        val content = count?.value?.let { RewardsBlobContent(it) }
        if (rewardBlobModel != null) {
            val updatedBlobModel = rewardBlobModel.copy(content = content)
            if (rewardBlobModel.content == null) {
                animateSideBlobAppearance(blobType, updatedBlobModel)
                return
            } else {
                setBlobModel(blobType, updatedBlobModel)
            }
        } else {
            setBlobModel(blobType, SideBlobModel(context.getGlColor(R.color.coop_bluecheese), BLOB_SIZE_MINIMUM, 105.0, 0f, content))
        }
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setScratchCampaignBlobVisible(isVisible: Boolean) {
        Timber.d("Updated Scratch campaign Blob visibility to: %s", isVisible)
        val blobType = BlobType.GIFT_SCRATCH
        val scratchBlobModel = renderer.getSideBlob(blobType)
        if (scratchBlobModel != null) {
            // Visible content for the scratch blob fades in through animateSideBlobAppearance,
            // whose end handler starts the periodic shake for this type.
            val updatedBlobModel = scratchBlobModel.copy(content = if (isVisible) ScratchBlobContent() else null)
            if (scratchBlobModel.content == null) {
                animateSideBlobAppearance(blobType, updatedBlobModel)
                return
            } else {
                setBlobModel(blobType, updatedBlobModel)
            }
        } else {
            val newBlobModel = SideBlobModel(context.getGlColor(R.color.coop_bluecheese), BLOB_SIZE_MINIMUM, 155.0, 0f, if (isVisible) ScratchBlobContent() else null)
            setBlobModel(blobType, newBlobModel)
        }
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    @MainThread
    fun setStampBalance(balance: Ref<Int>?) {
        Timber.d("Updated Stamp Blob balance to: %s", balance)
        val blobType = BlobType.STAMPS
        val blobModel = renderer.getSideBlob(blobType)
        // A null ref and a ref holding null both give null content, which on an existing blob
        // clears it without animation.
        val content = balance?.value?.let { StampsBlobContent(it) }
        if (blobModel != null) {
            val updatedBlobModel = blobModel.copy(content = content)
            if (blobModel.content == null) {
                animateSideBlobAppearance(blobType, updatedBlobModel)
                return
            } else {
                setBlobModel(blobType, updatedBlobModel)
            }
        } else {
            setBlobModel(blobType, SideBlobModel(context.getGlColor(R.color.coop_redwine), BLOB_SIZE_XSMALL, 50.0, 0f, content))
        }
        if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    /**
     * Animates the main blob from the previous bonus balance to the new balance.
     */
    private fun animateTextForBonusChange(prevBalance: Float, newBalance: Float) {
        // The radius moves linearly from initialRadius toward targetRadius and the shown balance
        // from prevBalance to newBalance, both driven by the same accelerated progress.
        var initialRadius = MainBlobModel.radiusForBalance(prevBalance)
        val newRadius = MainBlobModel.radiusForBalance(newBalance)
        // A decreased balance with the same radius still shrinks the blob slightly
        val targetRadius = newRadius * (if (newBalance < prevBalance && newRadius == initialRadius) 0.95f else 1f)
        // Cancelled before the new animator is stored, because the old one's end listener removes
        // the MAIN entry and would otherwise delete the new animator.
        runningBlobAnimators[BlobType.MAIN]?.cancel()
        val removedAmount = newBalance - prevBalance // can be negative
        // Only a decrease changes the radius here. In the example above this is -0.05r, so halfway
        // through the radius is 0.975r and the balance is 90. On an increase it is 0, so the
        // radius stays at its old value while the text counts up.
        val initialRemovedAmount = if (prevBalance > newBalance) targetRadius - initialRadius else 0f
        val animator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = BLOB_SCALE_DURATION_MS
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val progress = animatedValue as Float
                    // updateMainBlob copies the renderer's current main model, so the bullet
                    // transformer set by the parallel bullets animation is kept.
                    updateMainBlob(
                        initialRadius + initialRemovedAmount * progress,
                        MainBlobContent(false, prevBalance + removedAmount * progress)
                    )
                }
                addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        runningBlobAnimators.remove(BlobType.MAIN)
                    }
                })
            }
        runningBlobAnimators[BlobType.MAIN] = animator
        animator.start()
    }

    /**
     * Animates the bullet points of the main blob for the added bonus amount.
     */
    private fun animateBulletsForBonusChange(prevBalance: Float, newBalance: Float) {
        // Bullets are created for the added amount only, not for the whole balance.
        val amountAdded = newBalance - prevBalance
        val points = BlobPoint.create(amountAdded)
        // Delays are in seconds, because elapsed time is divided by TIME_UNIT_MS. With delays 0,
        // 0.2 and 0.4 the animation runs until just after 1.4 s. An empty list gives 1 s.
        val totalDuration = 1f + (points.maxBy { it.delay }?.delay ?: 0f)
        runningBulletsAnimator?.cancel()
        val mainBlobModel = renderer.getMainBlob()
        // Resets the transformer to time 0 before the first tick, so bullets from an earlier run
        // don't stay on screen.
        setBlobModel(BlobType.MAIN, mainBlobModel.copy(transformer = BlobTransformer(points, 0f)))
        val animator = TimeAnimator().apply {
            interpolator = LinearInterpolator()
            // totalTime is milliseconds since start. Each tick copies the current main model, so
            // the radius and content set by the text animator are kept.
            setTimeListener { _, totalTime, _ ->
                val timeSeconds = totalTime / TIME_UNIT_MS.toFloat()
                setBlobModel(BlobType.MAIN, renderer.getMainBlob().copy(transformer = BlobTransformer(points, timeSeconds)))
                if (timeSeconds > totalDuration) {
                    end()
                }
            }
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    runningBulletsAnimator = null
                }
            })
        }
        runningBulletsAnimator = animator
        animator.start()
    }

    /**
     * Every model change goes through here, so the renderer's copy is always the latest state that
     * the animators read back.
     */
    private fun setBlobModel(blobType: BlobType, blobModel: BlobModel<*>) {
        renderer.setBlob(blobType, blobModel)
        textureView.requestRender()
    }

    private fun updateMainBlob(radius: Float, content: MainBlobContent) {
        val blobType = BlobType.MAIN
        // Without a main blob yet, one is created in the red resource color, with 0.5f passed for
        // both of the two following parameters.
        val blobModel = if (renderer.hasMainBlob()) {
            renderer.getMainBlob().copy(radius = radius, content = content)
        } else {
            val mainColor = context.getGlColor(R.color.coop_red)
            MainBlobModel(mainColor, radius, 0.5f, 0.5f, content)
        }
        setBlobModel(blobType, blobModel)
    }

    /**
     * Moves the view against the scroll at 95% of the distance, so dy = 100 gives translationY =
     * -95. The renderer also receives the raw offset.
     */
    fun onContainerScrolled(dy: Float) {
        translationY = dy * -0.95f // Scrolling with list
        renderer.setScrollOffset(dy)
        textureView.requestRender()
    }

    /**
     * Returns false when the blob does not exist. Otherwise the hint anchor is set to the blob's
     * x, and to the y just past its radius, as fractions of the frustum size; screenX 0.5, width
     * 1, screenY 0.3, radius 0.1 and height 1 give offsets 0.5 and 0.8.
     */
    fun updateAnchorOffsets(targetBlob: BlobType, hintBuilder: Hint.Builder): Boolean {
        val blobModel = renderer.getBlob(targetBlob) ?: return false
        val frustum = renderer.getFrustum()
        hintBuilder.setAnchorOffset(
            xOffset = blobModel.screenX(frustum) / frustum.width(),
            yOffset = (1 - blobModel.screenY(frustum) + blobModel.radius) / frustum.height()
        )
        return true
    }

    private fun animateSideBlobAppearance(blobType: BlobType, blobModel: SideBlobModel<*>) {
        // Stores the model with transformation 0 before starting, so the first drawn frame is
        // already at the animation's start state and not at full size.
        setBlobModel(blobType, withTransformation(blobModel, BlobModel.Transformation(0f)))
        // Fades from 0 to 1 over FADE_DURATION_MS. At the end the transformation is cleared, and
        // the scratch blob additionally starts its periodic shake after the default delay.
        animateBlob(blobType, 0f, 1f, {
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            duration = FADE_DURATION_MS
        }, { value, currentModel ->
            withTransformation(currentModel, BlobModel.Transformation(value))
        }, { currentModel ->
            if (blobType == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH)
            withTransformation(currentModel, null)
        })
    }

    /**
     * Generic form of the side-setter pattern: content comes from contentCreator. ignoreCache
     * skips the existing model, so a new model is built by blobCreator and no fade-in happens.
     */
    private fun <CM : BlobModel.BlobContent> updateSideBlob(
        type: BlobType,
        blobCreator: (CM?) -> SideBlobModel<out CM>,
        contentCreator: () -> CM?,
        ignoreCache: Boolean = false
    ) {
        val blobModel: SideBlobModel<*>
        val existingModel = if (ignoreCache) null else renderer.getSideBlob(type)
        if (existingModel != null) {
            blobModel = existingModel.copy(content = contentCreator())
            if (existingModel.content == null) {
                animateSideBlobAppearance(type, blobModel)
                return
            }
        } else {
            blobModel = blobCreator(contentCreator())
        }
        setBlobModel(type, blobModel)
        if (type == BlobType.GIFT_SCRATCH) scheduleBlobShake(BlobType.GIFT_SCRATCH, false)
    }

    /**
     * Inline, so the configurator lambda runs directly on the animator. The other two lambdas are
     * crossinline because they are called from inside listener objects.
     */
    private inline fun animateBlob(
        blobType: BlobType,
        animationFrom: Float,
        animationTo: Float,
        animatorConfigurator: ValueAnimator.() -> Unit,
        crossinline updateTransformer: (Float, BlobModel<*>) -> BlobModel<*>,
        crossinline endTransformer: (BlobModel<*>) -> BlobModel<*>
    ) {
        // Cancel runs the old animator's end listener synchronously, which removes its map entry
        // and applies its end transform, before the new animator is put in the map.
        runningBlobAnimators[blobType]?.cancel()
        val animator = ValueAnimator.ofFloat(animationFrom, animationTo)
        animator.animatorConfigurator()
        animator.addUpdateListener {
            // Each frame transforms the renderer's current model, so content updates made during
            // the animation are kept. A blob that has disappeared is skipped.
            val blobModel = renderer.getBlob(blobType)
            if (blobModel != null) setBlobModel(blobType, updateTransformer(animator.animatedValue as Float, blobModel))
        }
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                runningBlobAnimators.remove(blobType)
                val blobModel = renderer.getBlob(blobType)
                if (blobModel != null) setBlobModel(blobType, endTransformer(blobModel))
            }
        })
        runningBlobAnimators[blobType] = animator
        animator.start()
    }

    /**
     * Does nothing while the shake feature is off. The first shake comes after 0 ms or 2500 ms and
     * then every SHAKE_PERIOD_MS on the main thread, until detach disposes the container.
     */
    private fun scheduleBlobShake(type: BlobType, runOnFirst: Boolean = false) {
        if (!ConfigHolder.getInstance().getFeatureToggles().isEnabled(RedesignFeatures.Feature.BLOB_SHAKE)) return
        val delay = if (runOnFirst) 0L else 2500L
        disposable?.add(Observable.interval(delay, SHAKE_PERIOD_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                animateBlobShake(type)
            })
    }

    /**
     * The cast gives access to SideBlobModel's copy with a concrete content type. Model types
     * other than side and main are returned without a transformation.
     */
    private fun withTransformation(blobModel: BlobModel<*>, transformation: BlobModel.Transformation?): BlobModel<*> {
        return when (blobModel) {
            is SideBlobModel<*> -> (blobModel as SideBlobModel<BlobModel.BlobContent>).copy(transformation = transformation)
            is MainBlobModel -> blobModel.copy(transformation = transformation)
            else -> blobModel
        }
    }

    /**
     * Uses the blob type's slot in the animator map, so a shake cancels any fade or balance
     * animation of the same type that is still running.
     */
    private fun animateBlobShake(type: BlobType) {
        runningBlobAnimators[type]?.cancel()
        val animator = ValueAnimator.ofFloat(-1f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.duration = SHAKE_DURATION_MS
        // Three repeats mean four sweeps from -1 to 1, about 4 × 300 = 1200 ms. The value is
        // passed as the transformation's second argument, with 1f as its first.
        animator.repeatCount = 3
        animator.addUpdateListener {
            val blobModel = renderer.getBlob(type)
            if (blobModel != null) {
                setBlobModel(type, withTransformation(blobModel, BlobModel.Transformation(1f, animator.animatedValue as Float)))
            }
        }
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                runningBlobAnimators.remove(type)
                val blobModel = renderer.getBlob(type)
                if (blobModel != null) {
                    setBlobModel(type, withTransformation(blobModel, null))
                }
            }
        })
        runningBlobAnimators[type] = animator
        animator.start()
    }

    /**
     * The size constants are passed as the radius argument of blob models. TIME_UNIT_MS converts
     * milliseconds to seconds for the bullet timeline.
     */
    companion object {
        const val BLOB_SIZE_LARGE = 0.23f
        const val BLOB_SIZE_MEDIUM_LARGE = 0.26f
        const val BLOB_SIZE_MEDIUM = 0.28f
        const val BLOB_SIZE_XLARGE = 0.3f
        const val BLOB_SIZE_SMALL_LARGE = 0.175f
        const val BLOB_SIZE_SMALL = 0.155f
        const val BLOB_SIZE_XSMALL = 0.135f
        const val BLOB_SIZE_XXSMALL = 0.12f

        const val BLOB_SIZE_MINIMUM = 0.1f
        const val BLOB_SCALE_DURATION_MS: Long = 600 // Blob text/bullet points scale animation duration
        const val TIME_UNIT_MS: Long = 1000
        const val FADE_DURATION_MS: Long = 350
        const val SHAKE_DURATION_MS: Long = 300
        const val SHAKE_PERIOD_MS: Long = 5000
        const val MAX_BLOB_COUNT = 12
    }
}
