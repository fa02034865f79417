/*
 * Buffers the whole body into a string, and the response body stays readable afterwards.
 */
package dk.meldenia.coopplus.core.utils.extensions

import okhttp3.Response

fun Response.peekBodyString() = peekBody(Long.MAX_VALUE).string()
