/*
 * Base for statement details screens. Subclasses fill items and toggle isInProgress, and each
 * assignment notifies its binding id so the list and the progress state redraw. A click on details
 * navigates to NavTargets.secondTarget when content is set.
 */
package dk.meldenia.coopplus.statements.details

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.statements.BR
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem

abstract class StatementDetailsViewModel<C: OverlayCommands> : BaseViewModel<C>() {
	var items: List<DiffableItem> by createBindableField(emptyList(), BR.items)
		protected set
	var isInProgress: Boolean by createBindableField(false, BR.inProgress)
		protected set
	abstract fun getTitle(): String
	fun onDetailsClicked() {
		content?.navigateTo(NavTargets.secondTarget)
	}
}
