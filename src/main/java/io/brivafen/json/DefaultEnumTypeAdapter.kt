package io.brivafen.json

import io.brivafen.gson.EnumTypeAdapter

/**
 * The enum adapter with a default value, under the package its callers import.
 */
internal typealias DefaultEnumTypeAdapter<T> = EnumTypeAdapter<T>
