/*
 * Lets Retrofit return Optional results. Only Optional return types are handled: the body is read
 * as a string, an empty body or "{}" becomes absent, and anything else is parsed by Gson into the
 * Optional's type argument and wrapped.
 */
package dk.meldenia.coopplus.core.persistence.converter

import com.google.gson.Gson
import dk.meldenia.coopplus.core.optional.Optional
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import timber.log.Timber

class GsonResultConverterFactory(private val gson: Gson) : Converter.Factory() {

  override fun responseBodyConverter(
    type: Type, annotations: Array<Annotation>, retrofit: Retrofit
  ): Converter<ResponseBody, Optional<*>>? {
    // Returning null tells Retrofit this factory does not apply, so the next converter is tried.
    if (Converter.Factory.getRawType(type) != Optional::class.java) return null

    // For Optional<User>, this is User.
    val innerType = Converter.Factory.getParameterUpperBound(0, type as ParameterizedType)

    return object : Converter<ResponseBody, Optional<*>> {
      override fun convert(body: ResponseBody): Optional<*> {
        // The whole body is read once as a string so it can be checked and also logged if parsing
        // fails.
        val json = body.string()
        try {
          if (json.isEmpty()) return Optional.absent<Any>()
          // Because of trim, " {} " with spaces is also absent.
          if (json.trim() == "{}") return Optional.absent<Any>()

          return Optional.of(gson.fromJson<Any>(json, innerType))
        } catch (e: Exception) {
          // The error is logged with the raw JSON and then thrown again.
          Timber.e(e, "Error when converting to json: %s", json)
          throw e
        }

        return Optional.absent<Any>()
      }
    }
  }
}
