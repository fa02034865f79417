/*
 * Defines a closed set of payment flow screens, each of which builds its own navigation target: a
 * fragment, layout or text, usually with a slide-in-from-right transition. Screens compare by
 * concrete class. Every instance of one object is equal, and so is every RegisteredScreen whatever
 * its role. CompletedPaymentScreen also compares its amount. A caller picks a screen and calls
 * toNavTarget to get something the navigator can show.
 */
package dk.meldenia.coopplus.paymentflow

import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.ResourceTransitionSettings
import dk.meldenia.coopplus.paymentflow.dialog.PinCodeFragment
import dk.meldenia.coopplus.paymentflow.methods.ChooseMethodsFragment
import dk.meldenia.coopplus.ui.screens.SimpleFragment
import dk.meldenia.coopplus.utils.success.AnimatedSuccessFragment
import dk.meldenia.coopplus.utils.success.SuccessFragment2

sealed class PaymentFlowScreen {
    /**
     * Equality is by runtime class only. A null argument gives false, because null?.javaClass is
     * null and never matches a class.
     */
    override fun equals(other: Any?) = other?.javaClass == javaClass
    override fun hashCode() = javaClass.hashCode()
    abstract fun toNavTarget(): NavTarget

    object WaitingForAmountScreen : PaymentFlowScreen() {

        override fun toNavTarget(): SimpleNavTarget = SimpleFragment.newTarget(
            activityClass = PaymentFlowActivity::class.java,
            layout = R.layout.payment_waiting_for_amount_screen,
            transitionSettings = ResourceTransitionSettings(
                enterAnimResId = R.anim.nav_slide_from_right,
                exitAnimResId = R.anim.nav_slide_to_left
            )
        )
    }

    object MemberScreen : PaymentFlowScreen() {

        override fun toNavTarget(): SimpleNavTarget = ChooseMethodsFragment.createNavTarget(
            transitionSettings = ResourceTransitionSettings(
                enterAnimResId = R.anim.nav_slide_from_right,
                exitAnimResId = R.anim.nav_slide_to_left
            )
        )
    }

    object NoticeScreen : PaymentFlowScreen() {

        override fun toNavTarget(): SimpleNavTarget = PinCodeFragment.createNavTarget(
            transitionSettings = ResourceTransitionSettings(
                enterAnimResId = R.anim.nav_slide_from_right,
                exitAnimResId = R.anim.nav_slide_to_left
            )
        )
    }

    object ActivityScreen : PaymentFlowScreen() {

        override fun toNavTarget(): SimpleNavTarget = AnimatedSuccessFragment.Factory.createFromResources(
            activityClass = PaymentFlowActivity::class.java,
            transitionSettings = ResourceTransitionSettings(
                enterAnimResId = R.anim.nav_slide_from_right,
                exitAnimResId = R.anim.nav_slide_to_left
            )
        )
    }

    class RegisteredScreen(private val role: Role) : PaymentFlowScreen() {

        override fun toNavTarget(): SimpleNavTarget {
            // Role.MEMBER gets the member message. Every other role falls back to the freemium
            // text.
            val body = when (role) {
                Role.MEMBER -> R.string.payment_registered_message_member
                else -> R.string.payment_registered_message_freemium
            }
            // Passes resource ids and no transitionSettings, unlike the other screens, which set
            // the slide animations explicitly.
            return SuccessFragment2.Factory.createFromResources(
                activityClass = PaymentFlowActivity::class.java,
                title = R.string.payment_complete_title,
                primary = body
            )
        }
    }

    class CompletedPaymentScreen(private val amount: Float) : PaymentFlowScreen() {

        override fun toNavTarget(): SimpleNavTarget {
            // Text is resolved to strings here through the navigator obtained from CoreComponent,
            // rather than passed as resource ids as RegisteredScreen does.
            val uiResolver = CoreComponent.get().navigator
            return SuccessFragment2.Factory.create(
                activityClass = PaymentFlowActivity::class.java,
                title = uiResolver.getString(R.string.payment_complete_title),
                primary = uiResolver.getString(R.string.payment_complete_body),
                transitionSettings = ResourceTransitionSettings(
                    enterAnimResId = R.anim.nav_slide_from_right,
                    exitAnimResId = R.anim.nav_slide_to_left
                )
            )
        }

        override fun equals(other: Any?): Boolean {
            // super.equals checks the class first, so the cast only runs once other is known to be
            // a CompletedPaymentScreen. Amounts are then compared exactly, so 12.5f matches 12.5f
            // but not 12.50001f.
            return super.equals(other) && amount == (other as CompletedPaymentScreen).amount
        }

        override fun hashCode(): Int {
            // Mixes the class hash with the amount hash, so screens that are equal (same class and
            // amount) always hash alike.
            return super.hashCode() * 31 + amount.hashCode()
        }
    }
}
