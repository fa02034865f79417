/*
 * Numbers the wizard's four steps in order, starting at 1.
 */
package dk.meldenia.coopplus.freemium.wizard

enum class FreemiumStep(val value: Int) {
  PROFILE(1),
  PIN_AND_CARD(2),
  MEMBERSHIP_CONVERSION(3),
  PAYMENT_INFO(4);
}
