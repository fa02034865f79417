/*
 * Loads bitmaps through a Picasso instance whose OkHttp client is built with an access token. A
 * new instance is built only when the token differs from the cached one. On construction it
 * fetches a token and builds the instance on an io thread, and the outcome is only logged.
 * createPicasso is synchronized because it can be called from both the init chain and loadBitmap.
 */
package dk.meldenia.coopplus.core.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.ui.utils.createHttpClient
import dk.meldenia.coopplus.core.ui.utils.loadBitmapSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ImageLoader(
    private val context: Context,
    private val authenticationManager: AuthenticationManager
) {

    private var picasso: Picasso? = null
    private var cachedToken: String? = null

    init {
        authenticationManager.getAccessToken(SecurityLevel.LOW)
                .map { createPicasso(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InitSuccessConsumer, InitErrorConsumer)
    }

    @Synchronized
    private fun createPicasso(token: String): Picasso {
        val oldPicasso = picasso
        // Picasso is reused while the token is unchanged; a different token causes a new client
        // and a new instance to be built.
        if (cachedToken == token && oldPicasso != null) {
            return oldPicasso
        }

        cachedToken = token

        val builder = Picasso.Builder(context)
        builder.downloader(OkHttp3Downloader(createHttpClient(token)))
        builder.loggingEnabled(true)
        val picasso = builder.build()
        this.picasso = picasso
        return picasso
    }

    /**
     * Each load fetches a token first, so a changed token swaps the client before the request is
     * made; nothing is observed on the main thread here, so the subscriber picks the thread.
     */
    fun loadBitmap(url: String): Single<Bitmap> {
        return authenticationManager.getAccessToken(SecurityLevel.LOW)
                .flatMap { token: String -> createPicasso(token).loadBitmapSingle(url) }
                .subscribeOn(Schedulers.io())
    }

    private object InitSuccessConsumer : Consumer<Picasso> {
        override fun accept(picasso: Picasso) {
            Timber.d("Picasso init succeded")
        }
    }

    private object InitErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Picasso init failed")
        }
    }
}
