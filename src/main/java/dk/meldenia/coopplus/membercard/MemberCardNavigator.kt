/*
 * Navigation host for the member card whose destinations come from a PublishRelay, which passes on
 * only the directions emitted after a subscriber attaches and replays none.
 */
package dk.meldenia.coopplus.membercard

import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class MemberCardNavigator: BaseNavigationHost() {

  private val navigationEvents = PublishRelay.create<NavDirections>()

  override fun observeDestinations(): Observable<NavDirections> = navigationEvents
}
