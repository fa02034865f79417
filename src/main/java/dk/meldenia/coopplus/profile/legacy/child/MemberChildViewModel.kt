/*
 * State and rules for the child screen. The fragment seeds position, edit mode, birth date, gender
 * and action code. Gender validation and delete confirmation run through DialogPresenter and then
 * call back into the View, which must be attached for any callback to reach the screen.
 */
package dk.meldenia.coopplus.profile.legacy.child

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.legacy.BR
import dk.meldenia.coopplus.profile.legacy.R
import dk.meldenia.coopplus.profile.legacy.getFormattedChildBirthDate
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.threeten.bp.LocalDate

class MemberChildViewModel @Inject constructor(
        private val stringResources: StringResolver,
        private val dialogManager: DialogPresenter
) : BaseViewModel<MemberChildViewModel.View>() {

    /**
     * -1 is the "new child" marker that the fragment also uses to set isInEditMode.
     */
    var childPosition : Int = -1
    var actionCode: Int = -1
    /**
     * Bindable fields notify their BR ids on change, so bound views refresh.
     */
    var isInEditMode: Boolean by createBindableField(false, BR.inEditMode)
    /**
     * Defaults to today until the navigation argument overwrites it.
     */
    var birthDate: LocalDate by createBindableField(LocalDate.now(), BR.birthDate)
    /**
     * Must be set before it is read; the fragment does this in onAttach.
     */
    lateinit var gender: Gender

    /**
     * Recomputed on each read from the current birthDate.
     */
    val formattedBirthDate: String
        get() = stringResources.getFormattedChildBirthDate(birthDate)

    /**
     * Only a "yes" answer leads to navigateAfterDelete; stream errors go to ErrorLogger.
     */
    fun confirmDelete() {
        dialogManager.showBooleanDialog(
                R.string.membersettings_child_delete_confirm_title,
                R.string.membersettings_child_delete_confirm_body,
                R.string.button_yes,
                R.string.button_no
        ).subscribe(Consumer<Boolean> { result ->
            if(!result) return@Consumer
            content?.navigateAfterDelete()
        }, ErrorLogger)

    }

    /**
     * Index 0 counts as no choice and shows a dialog plus a header error. For example, index 2
     * opens the child screen with Gender.values()[2].
     */
    fun onGenderSelected(position: Int) {
        if(position!= 0) {
            content?.openChildScreen(position)
        } else {
            dialogManager.showCompletable(
                    R.string.error_member_missing_field_title,
                    R.string.membersettings_gender_error,
                    R.string.button_ok
            ).subscribe()
            content?.showGenderError()
        }
    }

    interface View : OverlayCommands {
        fun showGenderError()

        fun openChildScreen(position: Int)

        fun navigateAfterDelete()
    }

    /**
     * The title follows edit mode: the edit string for an existing child, the add string
     * otherwise.
     */
    val titleResId: Int
        get() = if (isInEditMode) R.string.membersettings_child_edit
        else R.string.membersettings_child_add
}
