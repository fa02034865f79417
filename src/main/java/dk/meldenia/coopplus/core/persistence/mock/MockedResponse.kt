/*
 * Mock reply settings, where a statusCode of -1 marks the reply as unset.
 */
package dk.meldenia.coopplus.core.persistence.mock

data class MockedResponse(
  val statusCode: Int = -1,
  val jsonPath: String? = null,
  val delay: Long? = null
) {
  companion object {
    fun unset() = MockedResponse(statusCode = -1)
  }
}
