package dk.meldenia.coopplus.core.navigation.target

import dk.meldenia.coopplus.guest.GuestActivity

/**
 * Where a signed-in anonymous (guest) session is sent from the dashboard: the guest screen.
 */
fun anonymousUserTarget(): NavTarget = GuestActivity.createNavTarget()
