/*
 * Shows either a warning panel with an optional action button or a looping tap-in animation,
 * depending on three flags pushed in by data binding. updateState forwards the flags to
 * setDisabledState, which picks the first unmet prerequisite and starts a transition only when the
 * recorded state differs. Each transition cross-fades the two containers: the outgoing one fades
 * over FADE_DURATION, and the incoming one fades in after the same delay. The enabled animation
 * restarts itself from its own end action until stopEnabledAnimation cancels it. The location
 * listener can arrive before or after the LOCATION panel appears, so both setLocationAction and
 * switchToDisabledState attach it.
 */
package dk.meldenia.coopplus.scanpay.start.bluetooth.animation

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import dk.meldenia.coopplus.scanpay.R
import timber.log.Timber

/**
 * This view has 4 states:
 * - Show instruction on how to enable tapping
 * - Show button to enable Bluetooth and warning
 * - Show button to allow for locations and warning
 * - All prerequisites are met and the phone is ready to tap in.
 */
@BindingMethods(BindingMethod(type = BtAnimationView::class, attribute = "onLocationAction", method = "setLocationAction"))
class BtAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The three flags start as null, so the first setDisabledState call never matches them and
     * always triggers a transition.
     */
    private var isTappingEnabled: Boolean? = null
    private var isBluetoothEnabled: Boolean? = null
    private var isLocationGranted: Boolean? = null
    private var locationAction: OnClickListener? = null
    /**
     * Records which warning panel is showing. NONE means the enabled panel is showing, and no
     * warning panel has been shown yet before the first update.
     */
    private var prerequisites = ScanTerminalPrerequisites.NONE

    private val enabledContainer: FrameLayout
    private val disabledContainer: LinearLayout
    private val phoneContainer: FrameLayout
    private val successAnimationView: ImageView
    private val pulseAnimationView: View
    private val terminalView: ImageView
    private val pulseAnimationDrawable: PulseAnimationDrawable
    private val successAnimationDrawable: AnimationDrawable
    private val disabledWarning: TextView
    private val disabledButton: Button

    companion object {
        private const val HAND_DURATION = 800L
        private const val FADE_OUT_DURATION = 1000L
        private const val PULSE_START_DELAY = 5000L
        private const val FADE_DURATION = 500L

        /**
         * Binding adapter that updates the visuals of the animation with the current state.
         */
        @JvmStatic
        @BindingAdapter("tappingEnabled", "bluetoothEnabled", "locationGranted")
        fun updateState(view: BtAnimationView?, tappingEnabled: Boolean, bluetoothEnabled: Boolean, locationGranted: Boolean) {
            Timber.d("ScanTerminalAnimationView state: %s / %s / %s", tappingEnabled, bluetoothEnabled, locationGranted)
            // Data binding can pass a null view, and the safe call then skips the update.
            view?.setDisabledState(tappingEnabled, bluetoothEnabled, locationGranted)
        }
    }

    init {
        val view = context.layoutInflater.inflate(R.layout.view_scan_bt_animation, this, true)
        enabledContainer = view.findViewById(R.id.enabled_container)
        disabledContainer = view.findViewById(R.id.disabled_container)
        phoneContainer = view.findViewById(R.id.phone_container)
        successAnimationView = view.findViewById(R.id.progress_circle_view)
        pulseAnimationView = view.findViewById(R.id.pulse_animation_container)
        terminalView = view.findViewById(R.id.terminal)
        // The view is not measured yet at this point, so measuredHeight is 0 and the initial
        // radius is 0. onLayout replaces it once the view has real bounds.
        pulseAnimationDrawable = PulseAnimationDrawable(ContextCompat.getColor(context, R.color.coop_silver), calcRadius())
        pulseAnimationView.background = pulseAnimationDrawable
        // The layout must give this ImageView an AnimationDrawable, or the cast throws while the
        // view is being constructed.
        successAnimationDrawable = successAnimationView.drawable as AnimationDrawable
        disabledWarning = view.findViewById(R.id.disabled_warning)
        disabledButton = view.findViewById(R.id.disabled_button)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The values are recomputed only when the bounds change. They centre the pulse on the
        // terminal: a 120px-wide terminal gives offSetX 60.
        if (changed) {
            pulseAnimationDrawable.offSetX = terminalView.measuredWidth / 2
            pulseAnimationDrawable.offSetY = terminalView.measuredHeight / 2
            pulseAnimationDrawable.radius = calcRadius()
        }
    }

    fun setLocationAction(listener: OnClickListener) {
        locationAction = listener
        // If the location panel is already showing, the listener is attached at once. Otherwise it
        // is only stored until switchToDisabledState attaches it.
        if (prerequisites == ScanTerminalPrerequisites.LOCATION) {
            disabledButton.setOnClickListener(listener)
        }
    }

    @SuppressLint("MissingPermission")
    private fun switchToDisabledState(vm: ScanTerminalPrerequisites) {
        prerequisites = vm
        disabledWarning.text = vm.getWarningText()
        disabledButton.text = vm.getActionText()
        // The button is made visible again before the when, because the MDK case hides it and a
        // later state needs it shown.
        disabledButton.visibility = VISIBLE

        when (vm) {
            ScanTerminalPrerequisites.MDK -> disabledButton.visibility = GONE
            ScanTerminalPrerequisites.BLUETOOTH -> disabledButton.setOnClickListener {
                // getDefaultAdapter returns null on devices without Bluetooth, and the safe call
                // then does nothing.
                BluetoothAdapter.getDefaultAdapter()?.enable()
            }
            // locationAction may still be null here, which leaves the button without a listener
            // until setLocationAction supplies one.
            ScanTerminalPrerequisites.LOCATION -> disabledButton.setOnClickListener(locationAction)
            else -> { /* no-op */ }
        }

        // Cancelling the running animators stops the enabled loop, because ViewPropertyAnimator
        // end actions do not run on cancel.
        stopEnabledAnimation()
        with(enabledContainer.animate()) {
            alpha(0f)
            duration = FADE_DURATION
            startDelay = 0L
            // After the fade ends, the phone and success views are reset so the next
            // startEnabledAnimation begins from a hidden success view.
            withEndAction {
                enabledContainer.visibility = GONE
                phoneContainer.alpha = 0f
                successAnimationView.visibility = GONE
            }
        }

        disabledContainer.alpha = 0f
        disabledContainer.visibility = VISIBLE
        with(disabledContainer.animate()) {
            alpha(1f)
            duration = FADE_DURATION
            // Fades in from 500 ms to 1000 ms, after the enabled container has finished fading
            // out.
            startDelay = FADE_DURATION
        }
    }

    /**
     * Uses 0.3 of the pulse container's measured height. For example, 200px gives a radius of 60.
     */
    private fun calcRadius() = (.3 * pulseAnimationView.measuredHeight.toDouble()).toInt()

    /**
     * One cycle works like this: the phone slides up from hand_distance to 0 over 800 ms, the
     * success frames start, and after a 5000 ms delay the phone fades out over 1000 ms. The method
     * then calls itself, so a cycle lasts about 6800 ms. The pulse is started again on each cycle.
     */
    private fun startEnabledAnimation() {
        phoneContainer.alpha = 1f
        phoneContainer.translationY = resources.getDimension(R.dimen.hand_distance)
        with(phoneContainer.animate()) {
            translationY(0f)
            interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
            duration = HAND_DURATION
            startDelay = 0L
            withEndAction {
                successAnimationView.visibility = VISIBLE
                successAnimationDrawable.start()
                with(phoneContainer.animate()) {
                    alpha(0f)
                    duration = FADE_OUT_DURATION
                    startDelay = PULSE_START_DELAY
                    withEndAction {
                        successAnimationView.visibility = GONE
                        successAnimationDrawable.stop()

                        startEnabledAnimation()
                    }
                }
            }
        }
        pulseAnimationDrawable.start()
    }

    private fun stopEnabledAnimation() {
        phoneContainer.animate().cancel()
        successAnimationView.animate().cancel()
        successAnimationDrawable.stop()
        pulseAnimationDrawable.stop()
    }

    private fun switchToEnabledState() {
        // This mirrors switchToDisabledState. The animation loop starts only after the fade-in
        // completes, about 1000 ms after the call.
        with(disabledContainer.animate()) {
            alpha(0f)
            duration = FADE_DURATION
            startDelay = 0L
            withEndAction {
                disabledContainer.visibility = GONE
            }
        }

        enabledContainer.alpha = 0f
        enabledContainer.visibility = VISIBLE
        with(enabledContainer.animate()) {
            alpha(1f)
            duration = FADE_DURATION
            startDelay = FADE_DURATION
            withEndAction {
                startEnabledAnimation()
            }
        }
    }

    fun setDisabledState(tappingEnabled: Boolean, bluetoothEnabled: Boolean, locationGranted: Boolean) {
        // The checks run in priority order, so only the first unmet prerequisite is shown. With
        // tapping and Bluetooth both off, the result is MDK. A repeated call with the same failing
        // flag and the same panel is ignored.
        when {
            !tappingEnabled -> {
                if (isTappingEnabled != tappingEnabled || prerequisites != ScanTerminalPrerequisites.MDK) {
                    switchToDisabledState(ScanTerminalPrerequisites.MDK)
                }
                // Only the flag of the branch taken is recorded, so the other flags keep their
                // earlier values. After going from all met to Bluetooth off, isBluetoothEnabled is
                // false, and a later all-met call differs and switches back.
                isTappingEnabled = tappingEnabled
            }
            !bluetoothEnabled -> {
                if (isBluetoothEnabled != bluetoothEnabled || prerequisites != ScanTerminalPrerequisites.BLUETOOTH) {
                    switchToDisabledState(ScanTerminalPrerequisites.BLUETOOTH)
                }
                isBluetoothEnabled = bluetoothEnabled
            }
            !locationGranted -> {
                if (isLocationGranted != locationGranted || prerequisites != ScanTerminalPrerequisites.LOCATION) {
                    switchToDisabledState(ScanTerminalPrerequisites.LOCATION)
                }
                isLocationGranted = locationGranted
            }
            else -> {
                // all prerequisites met; switch unless all three were last recorded as met
                if (isTappingEnabled != tappingEnabled || isBluetoothEnabled != bluetoothEnabled || isLocationGranted != locationGranted) {
                    switchToEnabledState()
                }
                // Resetting to NONE means a later disabled call always differs from the current
                // panel, even if its stored flag happens to match.
                prerequisites = ScanTerminalPrerequisites.NONE
                isTappingEnabled = tappingEnabled
                isBluetoothEnabled = bluetoothEnabled
                isLocationGranted = locationGranted
            }
        }
    }
}
