/*
 * Helpers that load remote or URI images into views with Picasso. Each helper uses either the
 * default Picasso singleton or a lazily built instance whose OkHttp client sends basic credentials
 * when challenged and retries failed requests. Most helpers return early on a null or empty URL,
 * sometimes showing a placeholder first. They then configure a RequestCreator and hand it to
 * applyResize, which picks fit() or a screen-sized resize before loading into the view. The custom
 * instance, its client and the retry interceptor are file-level state shared by every call, while
 * loadScaled goes through an ImageLoader fetched lazily from the core component instead.
 */
@file:JvmName("PicassoImageLoader")

package dk.meldenia.coopplus.core.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.background.ImageLoader
import dk.meldenia.coopplus.core.services.AppInfo
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * Declared before httpClient because top-level properties initialise in order, and
 * createHttpClient reads this one while the next line runs.
 */
private val retryInterceptor: Interceptor = RetryInterceptor
/**
 * One client for the whole process; it also serves as the lock for building the custom Picasso
 * instance.
 */
private val httpClient: OkHttpClient = createHttpClient(Credentials.basic("images@host.example", "PASSWORD_PLACEHOLDER"))
/**
 * Resolved on the first loadScaled call rather than at file load, so the core component only has
 * to exist by then.
 */
private val imageLoaderLazy = lazy(CacheSupplier)

fun createHttpClient(credentials: String): OkHttpClient {
    return OkHttpClient.Builder()
        .authenticator(object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                return response.request.newBuilder()
                    .header("Authorization", credentials)
                    .build()
            }
        })
        .addInterceptor(retryInterceptor)
        .build()
}

fun loadUrl(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty())
        return

    // Always the default singleton, so these requests get no credentials or retries.
    val picassoRequestCreator = Picasso.get().load(url)
    picassoRequestCreator.applyResize(imageView)
}

fun loadUrlWithClient(imageView: ImageView, url: String?, useCustomClient: Boolean) {
    if (url.isNullOrEmpty())
        return

    // The custom client adds credentials and retries. It uses one Picasso instance built on first
    // use; otherwise the shared singleton is used.
    val picasso: Picasso = if (useCustomClient) {
        getCustomPicasso(imageView.context)
    } else {
        Picasso.get()
    }

    val picassoRequestCreator = picasso.load(url)
    picassoRequestCreator.applyResize(imageView)
}

fun loadUrlOrPlaceholder(
    imageView: ImageView,
    url: String?,
    placeholderDrawable: Drawable?
): Boolean {
    // False means nothing was requested; true only means a load was started, not that it
    // succeeded.
    if (url.isNullOrEmpty()) {
        if (placeholderDrawable != null) {
            imageView.setImageDrawable(placeholderDrawable)
        }
        return false
    }

    // Unlike loadUrl, this always uses the authenticated, retrying instance.
    val picasso = getCustomPicasso(imageView.context)
    val picassoRequestCreator = picasso.load(url)

    if (placeholderDrawable != null) {
        picassoRequestCreator.placeholder(placeholderDrawable)
    }

    picassoRequestCreator.applyResize(imageView)
    return true
}

fun loadInto(viewGroup: ViewGroup, imageUri: Uri?, placeholderDrawable: Drawable?) {
    // Only view groups that implement Picasso's Target, such as the layout image targets, are
    // loaded; any other view group or a null URI is ignored silently.
    if (imageUri != null && viewGroup is Target) {
        val picassoRequestCreator = Picasso.get().load(imageUri)
        if (placeholderDrawable != null) {
            picassoRequestCreator.placeholder(placeholderDrawable)
        }
        picassoRequestCreator.into(viewGroup)
    }
}

fun loadUrlWithCallbacks(
    imageView: ImageView,
    url: String?,
    placeholderDrawable: Drawable?,
    successCallback: () -> Unit,
    failureCallback: (exception: Exception) -> Unit
) {
    // Here the failure callback runs at once on the caller's thread, whereas Picasso delivers its
    // callbacks later on the main thread.
    if (url.isNullOrEmpty()) {
        if (placeholderDrawable != null) {
            imageView.setImageDrawable(placeholderDrawable)
        }
        failureCallback.invoke(Exception("ImageUrl null or empty."))
        return
    }

    val picassoRequestCreator = Picasso.get().load(url)

    if (placeholderDrawable != null) {
        picassoRequestCreator.placeholder(placeholderDrawable)
    }

    picassoRequestCreator.into(imageView, object : Callback {
        override fun onSuccess() {
            successCallback.invoke()
        }

        override fun onError(e: Exception?) {
            // Picasso's exception becomes the cause of a new one; a null e gives an exception with
            // no cause.
            failureCallback.invoke(Exception(e))
        }
    })
}

fun loadScaled(imageView: ImageView, url: Uri?, size: Float) {
    if (url == null)
        return

    // The size is truncated, so 48.7 becomes 48.
    getImageLoader().loadImage(imageView, url, size.toInt())
}

fun loadResized(imageView: ImageView, url: String?, size: Int) {
    if (url.isNullOrEmpty())
        return

    val picassoRequestCreator = Picasso.get().load(url)

    // With centerInside the image is scaled to fit a size-by-size box, keeping its aspect ratio;
    // 800x400 with size 200 becomes 200x100.
    picassoRequestCreator.resize(size, size)
    picassoRequestCreator.centerInside()
    picassoRequestCreator.into(imageView)
}

fun loadWithTag(
    imageView: ImageView,
    url: String?,
    tag: String? = url,
    placeholderRes: Int? = null
) {
    // The tag defaults to the URL, and placeholderRes also serves as the error image.
    if (url.isNullOrEmpty()) {
        if (placeholderRes != null) imageView.setImageResource(placeholderRes)
        return
    }

    val picassoRequestCreator = Picasso.get().load(url)

    if (placeholderRes != null) {
        picassoRequestCreator.placeholder(placeholderRes)
        picassoRequestCreator.error(placeholderRes)
    }

    // The request tag lets Picasso pause, resume or cancel the requests that share it.
    picassoRequestCreator.tag(tag!!)
    picassoRequestCreator.into(imageView, object : Callback {
        override fun onSuccess() {
            // The view's own tag is set only after a successful load, so it names the last image
            // actually shown; failures leave it unchanged.
            imageView.tag = tag
        }

        override fun onError(e: Exception?) {
        }
    })
}

/**
 * Picasso's get() loads synchronously and blocks the subscribing thread, so subscribe on a
 * background scheduler; the disposed checks skip the load or the delivery once the subscriber has
 * gone.
 */
fun Picasso.loadBitmapSingle(url: String): Single<Bitmap> = Single.create<Bitmap> {
    try {
        if (!it.isDisposed) {
            @Suppress("BlockingMethodInNonBlockingContext")
            val bitmap: Bitmap = this.load(url).get()
            it.onSuccess(bitmap)
        }
    } catch (e: Throwable) {
        if (!it.isDisposed) {
            it.onError(e)
        }
    }
}

fun RequestCreator.applyResize(imageView: ImageView) {
    val imageViewLayoutParams = imageView.layoutParams
    // Only positive sizes count; MATCH_PARENT (-1) and WRAP_CONTENT (-2) fall through to resizing
    // to the screen's width and height.
    if (imageViewLayoutParams.height > 0 && imageViewLayoutParams.width > 0) {
        this.fit()
    } else {
        this.resize(
            AppInfo.screenWidth,
            AppInfo.screenHeight
        )
    }

    // centerInside keeps the aspect ratio inside the chosen bounds; 2000x1000 into a 1080x1920
    // screen gives 1080x540.
    this.centerInside()
    this.into(imageView)
}

/**
 * Used as the lazy initializer above; the tracking service supplies the ImageLoader.
 */
private object CacheSupplier : () -> ImageLoader {
    override fun invoke(): ImageLoader {
        return CoreComponent.getComponent().trackingService
    }
}

private fun getImageLoader(): ImageLoader {
    return imageLoaderLazy.value
}

@Volatile
private var customPicasso: Picasso? = null

private fun getCustomPicasso(context: Context): Picasso {
    // Double-checked locking: the volatile read skips the lock once the instance exists, and the
    // second check inside stops two threads from each building one. The application context keeps
    // the shared instance from holding an activity.
    return customPicasso ?: synchronized(httpClient) {
        customPicasso ?: Picasso.Builder(context.applicationContext)
            .downloader(OkHttp3Downloader(httpClient))
            .build()
            .also { customPicasso = it }
    }
}

/**
 * Makes up to three attempts until a response is successful. If attempt one throws, attempt two
 * returns 503 and attempt three returns 200, the 200 is returned and the earlier error is cleared.
 * If all three fail with a status, the last response is returned as is; if the last attempt
 * throws, that exception is rethrown.
 */
private object RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.d("[Picasso] Try to load: %s", request.url)

        var response: Response? = null
        var e: Exception? = null
        var tries = 0
        while ((response == null || !response.isSuccessful) && tries < 3) {
            tries++
            try {
                // The previous failed response is closed before the next attempt, or its body and
                // connection would stay held.
                response?.close()
                response = chain.proceed(request)
                e = null
            } catch (ex: Exception) {
                Timber.e("[Picasso] Couldn't load image: %s", ex.toString())
                e = ex
                response = null
            }

            if (response != null && !response.isSuccessful) {
                Timber.w(
                    "[Picasso] Couldn't load image: %s / %s",
                    response.code,
                    response.message
                )
            }
        }

        if (e != null) throw e
        return response ?: throw IllegalStateException("[Picassp] Response null")
    }
}
