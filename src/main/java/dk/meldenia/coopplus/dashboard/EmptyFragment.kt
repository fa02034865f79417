package dk.meldenia.coopplus.dashboard

import androidx.fragment.app.Fragment

/**
 * Empty fragmet
 */
class EmptyFragment : Fragment()
