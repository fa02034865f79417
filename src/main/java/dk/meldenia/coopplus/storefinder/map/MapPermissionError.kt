/*
 * Error that pairs the map-permission title and body string resources through BaseResourceError.
 */
package dk.meldenia.coopplus.storefinder.map

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.storefinder.R

class MapPermissionError : BaseResourceError(
  R.string.error_map_permission_title,
  R.string.error_map_permission_body
)
