/*
 * The base for mock services. Subclasses map a path and method to a MockedResponse in dispatch,
 * and holders registered through cleanOnDestroy are reset to unset on destroy.
 */
package dk.meldenia.coopplus.core.persistence.mock

import dk.meldenia.coopplus.core.di.Destroyable

abstract class BaseMockService : Destroyable {
  private val cleanups: MutableList<ResponseHolder> = mutableListOf()

  fun ResponseHolder.cleanOnDestroy(): ResponseHolder {
    cleanups.add(this)
    return this
  }

  /**
   * The path is a regex over the whole string, so "/a/\d+" matches "/a/7".
   */
  protected fun String.isLike(path: String) = this.matches(path.toRegex())

  @Suppress("UNUSED_PARAMETER")
  open fun dispatch(path: String, method: String): MockedResponse {
    return MockedResponse.unset()
  }

  override fun onDestroy() {
    cleanups.forEach { it.response = MockedResponse.unset() }
  }

  companion object {
    const val GET = "GET"
    const val POST = "POST"
  }
}
