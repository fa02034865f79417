package dk.meldenia.coopplus.dashboard

import androidx.fragment.app.Fragment

/**
 * Superclass used for navhost fragment placeholders in the dashboard
 */
abstract class PlaceHolderFragment : Fragment()
