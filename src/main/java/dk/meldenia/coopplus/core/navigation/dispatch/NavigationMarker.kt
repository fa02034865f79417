package dk.meldenia.coopplus.core.navigation.dispatch

/** Marker interface */
interface NavigationMarker
