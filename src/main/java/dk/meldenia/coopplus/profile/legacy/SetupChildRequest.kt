/*
 * Carries a child's position, gender, birthday and request code to the child screen.
 */
package dk.meldenia.coopplus.profile.legacy

import dk.meldenia.coopplus.profile.data.Gender
import org.threeten.bp.LocalDate

data class SetupChildRequest(
        val childPosition: Int,
        val childGender: Gender,
        val childBirthday: LocalDate,
        val reqCode: Int
)
