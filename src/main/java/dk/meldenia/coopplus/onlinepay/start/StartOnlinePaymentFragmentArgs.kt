/*
 * Wraps the start screen's single required url argument and converts it to and from a Bundle under
 * the key "url". Reading throws IllegalArgumentException when the key is absent or holds null, so
 * a built instance always has a url.
 */
package dk.meldenia.coopplus.onlinepay.start

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartOnlinePaymentFragmentArgs(val url: String) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): StartOnlinePaymentFragmentArgs {
			bundle.classLoader = StartOnlinePaymentFragmentArgs::class.java.classLoader
			val __url : String?
			if (bundle.containsKey("url")) {
				__url = bundle.getString("url")
				if (__url == null) {
					throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
			}
			return StartOnlinePaymentFragmentArgs(__url)
		}
	}

	fun toBundle(): Bundle {
		val __outBundle = Bundle()
		__outBundle.putString("url", this.url)
		return __outBundle
	}

}
