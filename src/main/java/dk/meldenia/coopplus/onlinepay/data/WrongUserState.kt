package dk.meldenia.coopplus.onlinepay.data

import dk.meldenia.coopplus.core.error.BaseResourceError

/*
Wrong user error is shown when beginning a payment fails with the wrong user error code
 */
object WrongUserState : BaseResourceError(R.string.payment_wrong_user_error_title, R.string.payment_wrong_user_error_body)
