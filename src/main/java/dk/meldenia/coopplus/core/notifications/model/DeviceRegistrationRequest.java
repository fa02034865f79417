/*
 * Request body for registering a device token, serialized by Gson under the names given in the
 * SerializedName annotations.
 */
package dk.meldenia.coopplus.core.notifications.model;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import dk.meldenia.coopplus.core.util.ObjectHelper;

public class DeviceRegistrationRequest {
  /**
   * Fixed at 0 for every request; no constructor or setter changes it.
   */
  @SerializedName("deviceOs")
  private final int deviceOs = 0;

  /**
   * Read from Build.VERSION.RELEASE when each request is constructed.
   */
  @SerializedName("deviceOsVersion")
  private final String deviceOsVersion = Build.VERSION.RELEASE;

  @SerializedName("deviceToken")
  private final String deviceToken;

  public DeviceRegistrationRequest(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  @Override
  public String toString() {
    ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
    helper.add("deviceOs", deviceOs);
    helper.add("deviceOsVersion", deviceOsVersion);
    helper.add("deviceToken", deviceToken);
    return helper.toString();
  }
}
