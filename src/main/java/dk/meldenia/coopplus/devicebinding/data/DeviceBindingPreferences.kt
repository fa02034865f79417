/*
 * Keeps device binding state in a private preferences file: the last prompt sync time, the
 * per-user device id, and a key id with its creation time for each key alias. Destroying it resets
 * only the sync time.
 */
package dk.meldenia.coopplus.devicebinding.data

import android.content.Context
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import io.brivafen.utils.PrefsBase

class DeviceBindingPreferences(
  context: Context,
  userId: String
) : PrefsBase(
  AndroidUtils.getPrivatePreferences(
    context,
    "preferences.payment.settings"
  )
),
  Destroyable,
  DeviceBindingStorage {

  /**
   * Long.MIN_VALUE stands for no sync recorded; this key is shared by all users, while the device
   * id key below carries the user id.
   */
  private val timestampPreference = longPref(
    TIMESTAMP_PREF,
    Long.MIN_VALUE
  )
  private val deviceIdPreference = stringPref(
    DEVICE_ID_PREF + "." + userId,
    ""
  )
  private var timestampForPromptingDialog by timestampPreference
  private var deviceBindingDeviceId by deviceIdPreference

  override fun getStoredDeviceId(): String = deviceBindingDeviceId
  override fun saveDeviceId(deviceId: String) {
    deviceBindingDeviceId = deviceId
  }

  override fun getLastSyncTime(): Long = timestampForPromptingDialog

  override fun setLastSyncTime(time: Long) {
    timestampForPromptingDialog = time
  }

  /**
   * Writes both entries for the alias in one editor, stamping the creation time as a string of the
   * current milliseconds; apply commits them asynchronously.
   */
  override fun storeEntry(
    pair: Pair<String, String>
  ) = getPrefs()
    .edit()
    .putString(
      createdTimestampKey(pair.first),
      System.currentTimeMillis().toString()
    )
    .putString(
      keyIdPreferenceKey(pair.first),
      pair.second
    )
    .apply()

  /**
   * Removes the key id and creation time stored for the alias, undoing storeEntry.
   */
  override fun saveInstanceId(keyAlias: String) {
    getPrefs()
      .edit()
      .remove(keyIdPreferenceKey(keyAlias))
      .remove(createdTimestampKey(keyAlias))
      .apply()
  }

  /**
   * Returns null when no time is stored or the stored text is not a valid long.
   */
  override fun getTimestamp(keyAlias: String): Long? =
    getPrefs().getString(
      createdTimestampKey(keyAlias),
      null
    )?.toLongOrNull()

  override fun getStringValue(keyAlias: String): String? = getPrefs().getString(
    keyIdPreferenceKey(keyAlias),
    null
  )

  override fun onDestroy() {
    timestampForPromptingDialog = Long.MIN_VALUE
  }

  private fun keyIdPreferenceKey(keyAlias: String): String = KEY_ID_PREF + "." + keyAlias

  private fun createdTimestampKey(keyAlias: String): String = CREATED_TIME_STAMP_PREF + keyAlias

  companion object {
    private const val KEY_ID_PREF = "devicebinding.keyId"
    private const val CREATED_TIME_STAMP_PREF = "devicebinding.created.timestamp"
    private const val TIMESTAMP_PREF = "devicebinding.timestamp"
    private const val DEVICE_ID_PREF = "devicebinding.deviceId"
  }
}
