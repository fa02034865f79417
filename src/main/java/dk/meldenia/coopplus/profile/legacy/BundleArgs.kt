/*
 * Helpers that read the child screen's result Bundle back into typed values.
 */
package dk.meldenia.coopplus.profile.legacy

import android.os.Bundle
import dk.meldenia.coopplus.profile.data.Gender
import org.threeten.bp.LocalDate

fun Bundle.getIntNullable(key: String): Int? {
    // -1 marks "absent", so a key missing from the Bundle and a stored -1 both come back as null.
    return getInt(key, -1).takeIf { it != -1 }
}

fun Bundle.removedId(): Int? {
    return getIntNullable("key_args_delete")
}

fun Bundle.toChildResponse(): SetupChildRequest? {
    // The gender key alone decides the result, so a delete-only Bundle gives null.
    return if(containsKey("key_args_child_gender")) {
        SetupChildRequest(
            childPosition = getInt("key_args_child_position"),
            childGender = getSerializable("key_args_child_gender") as Gender,
            childBirthday = LocalDate.parse(getString("key_args_child_birthday")),
            reqCode = getInt("key_args_action")
        )
    } else null
}
