/*
 * A mutable slot for a mock reply that starts unset.
 */
package dk.meldenia.coopplus.core.persistence.mock

class ResponseHolder {
  var response = MockedResponse.unset()
}
