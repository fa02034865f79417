/*
 * Builds NavDirections for the Prime and food-account navigation actions. Each factory in the
 * companion object returns a plain ActionOnlyNavDirections when the destination takes no
 * arguments. Otherwise it returns one of the private data classes, which pairs an action id with a
 * Bundle built fresh in getArguments. Enum or object arguments are written as Parcelable or
 * Serializable, depending on which interface the declared class implements, checked by reflection
 * at runtime. Because these are data classes, two directions with equal arguments compare equal.
 */
package dk.meldenia.coopplus.prime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardType
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.PrimeScreenType
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.StartTab
import java.io.Serializable

class PrimeNavDirections {
    /**
     * The companion is named actions, so callers can write either PrimeNavDirections.toX() or
     * PrimeNavDirections.actions.toX().
     */
    companion object actions {
        fun toFoodAccountContactDetailsScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toFoodAccountContactDetailsScreen)

        fun toFoodAccountCreditScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toFoodAccountCreditScreen)

        fun toFoodAccountTopUpScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toFoodAccountTopUpScreen)

        /**
         * Needs an argument, so this returns a data class rather than an ActionOnlyNavDirections;
         * the same holds for every factory that takes parameters.
         */
        fun toFoodAccountTransactionDetailsScreen(statementId: Long): NavDirections {
            return ToFoodAccountTransactionDetailsScreen(statementId)
        }

        fun toFoodAccountTransactionsScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toFoodAccountTransactionsScreen)

        fun toFoodAccountWizardScreen(wizardType: FoodAccountWizardType): NavDirections {
            return ToFoodAccountWizardScreen(wizardType)
        }

        fun toFoodNemIdEnrollmentScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toFoodNemIdEnrollmentScreen)

        fun toPrimeAllBenefitsScreen(isStandalone: Boolean): NavDirections {
            return ToPrimeAllBenefitsScreen(isStandalone)
        }

        fun toPrimeBasicOverviewScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toPrimeBasicOverviewScreen)

        fun toPrimeBenefitDetailsScreen(benefitId: String): NavDirections {
            return ToPrimeBenefitDetailsScreen(benefitId)
        }

        /**
         * Shares its argument layout with toPrimeConfirmationScreen; only the action id of the
         * returned object differs.
         */
        fun toPrimeChangeSubscriptionScreen(
                resetMarker: PrimeSelectedSubscriptionManager.ResetMarker,
                isStandalone: Boolean
        ): NavDirections {
            return ToPrimeChangeSubscriptionScreen(resetMarker, isStandalone)
        }

        fun toPrimeConfirmationScreen(
                resetMarker: PrimeSelectedSubscriptionManager.ResetMarker,
                isStandalone: Boolean
        ): NavDirections {
            return ToPrimeConfirmationScreen(resetMarker, isStandalone)
        }

        fun toPrimeContactScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toPrimeContactScreen)

        fun toPrimeIntroScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toPrimeIntroScreen)

        fun toPrimeMainScreen(
                screenType: PrimeScreenType,
                startTab: StartTab
        ): NavDirections {
            return ToPrimeMainScreen(screenType, startTab)
        }

        fun toPrimePinCodeScreen(screenType: PinCodeScreenType): NavDirections {
            return ToPrimePinCodeScreen(screenType)
        }

        fun toPrimeSuccessScreen(successText: String): NavDirections {
            return ToPrimeSuccessScreen(successText)
        }
    }

    /**
     * Carries two arguments, both stored under string keys that the receiving destination must
     * read back with the same names.
     */
    private data class ToPrimeMainScreen(val screenType: PrimeScreenType, val startTab: StartTab) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimeMainScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The test is made on the declared class, not the instance, and Parcelable wins
                // when a type implements both interfaces. Any enum passes the Serializable check,
                // because java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(PrimeScreenType::class.java)) {
                    result.putParcelable("screenType", this.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrimeScreenType::class.java)) {
                    result.putSerializable("screenType", this.screenType as Serializable)
                }
                // For startTab, a type that implements neither interface reaches the else branch
                // and getArguments throws.
                if (Parcelable::class.java.isAssignableFrom(StartTab::class.java)) {
                    result.putParcelable("startTab", this.startTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StartTab::class.java)) {
                    result.putSerializable("startTab", this.startTab as Serializable)
                } else {
                    // The exception is raised when getArguments is called, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(StartTab::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToPrimeAllBenefitsScreen(val isStandalone: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimeAllBenefitsScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Primitive arguments go straight into the bundle without any type check.
                result.putBoolean("isStandalone", this.isStandalone)
                return result
            }
    }

    private data class ToPrimeBenefitDetailsScreen(val benefitId: String) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimeBenefitDetailsScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // putString accepts the non-null benefitId as is; an empty id is stored unchanged.
                result.putString("benefitId", this.benefitId)
                return result
            }
    }

    private data class ToPrimeChangeSubscriptionScreen(
            val resetMarker: PrimeSelectedSubscriptionManager.ResetMarker,
            val isStandalone: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimeChangeSubscriptionScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Same class-level check as for screenType; if ResetMarker implements neither
                // interface, "resetMarker" is silently omitted while "isStandalone" is still
                // written.
                if (Parcelable::class.java.isAssignableFrom(PrimeSelectedSubscriptionManager.ResetMarker::class.java)) {
                    result.putParcelable("resetMarker", this.resetMarker as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrimeSelectedSubscriptionManager.ResetMarker::class.java)) {
                    result.putSerializable("resetMarker", this.resetMarker as Serializable)
                }
                result.putBoolean("isStandalone", this.isStandalone)
                return result
            }
    }

    /**
     * Same fields and bundle layout as ToPrimeChangeSubscriptionScreen, but it navigates with
     * toPrimeConfirmationScreen.
     */
    private data class ToPrimeConfirmationScreen(
            val resetMarker: PrimeSelectedSubscriptionManager.ResetMarker,
            val isStandalone: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimeConfirmationScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PrimeSelectedSubscriptionManager.ResetMarker::class.java)) {
                    result.putParcelable("resetMarker", this.resetMarker as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrimeSelectedSubscriptionManager.ResetMarker::class.java)) {
                    result.putSerializable("resetMarker", this.resetMarker as Serializable)
                }
                result.putBoolean("isStandalone", this.isStandalone)
                return result
            }
    }

    /**
     * Its key is "screenType", the same as ToPrimeMainScreen, but here the value is a
     * PinCodeScreenType.
     */
    private data class ToPrimePinCodeScreen(val screenType: PinCodeScreenType) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimePinCodeScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Unlike the main-screen case, a PinCodeScreenType that implements neither
                // interface makes getArguments throw instead of omitting the key.
                if (Parcelable::class.java.isAssignableFrom(PinCodeScreenType::class.java)) {
                    result.putParcelable("screenType", this.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinCodeScreenType::class.java)) {
                    result.putSerializable("screenType", this.screenType as Serializable)
                } else {
                    throw UnsupportedOperationException(PinCodeScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToPrimeSuccessScreen(val successText: String) : NavDirections {
        override fun getActionId(): Int = R.id.toPrimeSuccessScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The text is passed as a bundle string, so the destination gets the literal text
                // rather than a resource id.
                result.putString("successText", this.successText)
                return result
            }
    }

    private data class ToFoodAccountTransactionDetailsScreen(val statementId: Long) :
            NavDirections {
        override fun getActionId(): Int = R.id.toFoodAccountTransactionDetailsScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Stored as a long primitive, so any Long value, including zero or a negative one,
                // is passed through unchanged.
                result.putLong("statementId", this.statementId)
                return result
            }
    }

    private data class ToFoodAccountWizardScreen(val wizardType: FoodAccountWizardType) :
            NavDirections {
        override fun getActionId(): Int = R.id.toFoodAccountWizardScreen

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // If FoodAccountWizardType implements neither interface, getArguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FoodAccountWizardType::class.java)) {
                    result.putParcelable("wizardType", this.wizardType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FoodAccountWizardType::class.java)) {
                    result.putSerializable("wizardType", this.wizardType as Serializable)
                } else {
                    throw UnsupportedOperationException(FoodAccountWizardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
