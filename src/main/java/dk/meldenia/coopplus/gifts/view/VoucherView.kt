/*
 * A FrameLayout that shows one voucher card and switches between a closed and an opened
 * arrangement of the same child views, held as two ConstraintSets. Assigning voucher fills the
 * background, texts and chain list, derives active from the voucher status, and applies the
 * matching set. The active, detail and showRules flags decide which texts refreshText writes, and
 * XML attributes can preset them at construction. The activation button calls the listener from
 * setOnAction only while the view is not active. animateActivation morphs the card into the opened
 * set, blanking the texts at the start of the transition and refilling them at the end.
 */
package dk.meldenia.coopplus.gifts.view

import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dk.meldenia.coopplus.core.di.CoreComponent
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.Voucher
import dk.meldenia.coopplus.gifts.data.VoucherStatus
import dk.meldenia.coopplus.gifts.data.VoucherTexts

class VoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Callback for the activation button, registered through setOnAction.
     */
    interface VoucherListener {
        fun onActivate()
    }

    private val stringResources = CoreComponent.get().stringResources()

    private val root: ConstraintLayout
    private val backgroundImageView: ImageView
    private val bonusText: TextView
    private val descriptionText: TextView
    private val usageText: TextView
    private val activationUsageText: TextView
    private val activationButton: TextView
    private val rulesText: TextView
    private val chainsText: TextView
    /**
     * Cloned from the inflated scene1 layout, while the opened set is cloned from the scene2
     * layout. Applying either one to root moves the same child views.
     */
    private val constraintSetClosed = ConstraintSet()
    private val constraintSetOpened = ConstraintSet()

    private val listAdapter = VoucherChainAdapter()

    private var voucherListener: VoucherListener? = null

    /**
     * Only mirrors the value onto the button's enabled state. The early return skips redundant
     * writes.
     */
    var isActivateAvailable: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            activationButton.isEnabled = value
        }

    /**
     * Any change rewrites the texts at once, because refreshText picks closed or opened texts from
     * this flag. When init sets it from attributes, showRules and detail are not yet read, so that
     * refresh uses their defaults and a null voucher.
     */
    private var active: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            refreshText()
        }

    private var showRules: Boolean = true

    /**
     * When true, the opened texts and layout are kept even for a voucher that is not activated.
     */
    private var detail: Boolean = false

    /**
     * Assigning null stores it but leaves the previously drawn content untouched.
     */
    var voucher: Voucher? = null
        set(value) {
            if (value == field) return
            field?.status
            field = value
            if (value == null) return

            backgroundImageView.setImageResource(value.style.background)

            refreshText()

            // With no chains and two usages, the list gets two name items. With neither chains nor
            // usages, the list falls through to the single placeholder below.
            val adapterList = if (value.chains.isEmpty()) {
                value.usages.map { ChainNameItem(it.name) }
            } else {
                value.chains.map { ChainLogoItem(it.chain.logoResId) }
            }
            // Fall back to a single placeholder entry when there is nothing to list
            if (adapterList.isNotEmpty()) {
                listAdapter.setItems(adapterList)
            } else {
                listAdapter.setItems(listOf(ChainPlaceholderItem))
            }

            // This runs after refreshText. If the flag flips here, for example to true for an
            // ACTIVATED voucher, the texts are rewritten a second time as opened texts.
            active = (value.status == VoucherStatus.ACTIVATED)

            // The closed set is used only when the voucher is neither active nor in detail mode.
            if (!active && !detail) {
                constraintSetClosed.applyTo(root)
            } else {
                constraintSetOpened.applyTo(root)
            }
        }

    init {
        layoutInflater(context).inflate(R.layout.view_voucher_scene1, this, true)

        root = findViewById(R.id.voucher_root)
        backgroundImageView = findViewById(R.id.voucher_background)
        bonusText = findViewById(R.id.voucher_info_bonus)
        descriptionText = findViewById(R.id.voucher_info_description)
        usageText = findViewById(R.id.voucher_info_usage)
        activationUsageText = findViewById(R.id.voucher_activation_usage)
        activationButton = findViewById(R.id.voucher_activation_button)
        rulesText = findViewById(R.id.voucher_rules_text)
        chainsText = findViewById(R.id.voucher_chains_text)

        // Must follow inflation, since it copies the constraints currently on root.
        constraintSetClosed.clone(root)
        constraintSetOpened.clone(context, R.layout.view_voucher_scene2)

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.VoucherView, defStyle, 0)
            active = a.getBoolean(R.styleable.VoucherView_startAsActive, false)
            showRules = a.getBoolean(R.styleable.VoucherView_showRules, true)
            detail = a.getBoolean(R.styleable.VoucherView_startAsDetail, false)
            a.recycle()
        }

        // The inflated layout already has the closed arrangement. So only the opened case needs a
        // set applied, and detail alone does not apply it here.
        if (active) {
            constraintSetOpened.applyTo(root)
        }

        // Flexbox wraps the chain items into rows and centers them.
        findViewById<RecyclerView>(R.id.chains_list).also {
            it.layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
            }
            it.adapter = listAdapter
        }

        activationButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // An already active voucher never triggers the callback.
                if (active) return
                voucherListener?.onActivate()
            }
        })
    }

    private fun refreshText() {
        chainsText.text = VoucherTexts.chainsText(voucher, stringResources)
        if (!active && !detail) {
            bonusText.text = VoucherTexts.closedBonusText(voucher, stringResources)
            descriptionText.text = VoucherTexts.closedDescriptionText(voucher, stringResources)
            activationUsageText.text = VoucherTexts.activationUsageText(voucher, stringResources)
            usageText.isGone = true
        } else {
            bonusText.text = VoucherTexts.openedBonusText(voucher, stringResources)
            descriptionText.text = VoucherTexts.openedDescriptionText(voucher, stringResources)
            usageText.text = VoucherTexts.usageText(voucher, stringResources)
            usageText.isVisible = true
        }
        if (showRules) {
            rulesText.isVisible = true
            rulesText.text = VoucherTexts.rulesText(
                voucher,
                stringResources,
                R.string.voucher_rules_min_list,
                R.string.voucher_rules_max_list
            )
        } else {
            rulesText.isGone = true
        }
    }

    /**
     * Leaves activationUsageText and rulesText as they are.
     */
    private fun clearText() {
        bonusText.text = null
        descriptionText.text = null
        usageText.text = null
        chainsText.text = null
    }

    /**
     * beginDelayedTransition records the current layout, and the later applyTo supplies the end
     * state to animate toward, so the order matters. The flag active is not changed here, so the
     * refreshed texts follow whatever active and detail hold at the end.
     */
    fun animateActivation() {
        TransitionManager.beginDelayedTransition(root, AutoTransition().apply {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition?) {
                    refreshText()
                }

                override fun onTransitionStart(transition: Transition?) {
                    clearText()
                }

                override fun onTransitionResume(transition: Transition?) {
                }

                override fun onTransitionPause(transition: Transition?) {
                }

                override fun onTransitionCancel(transition: Transition?) {
                }
            })
        })
        constraintSetOpened.applyTo(root)
    }

    /**
     * Replaces any previously set listener.
     */
    fun setOnAction(listener: VoucherListener) {
        voucherListener = listener
    }
}
