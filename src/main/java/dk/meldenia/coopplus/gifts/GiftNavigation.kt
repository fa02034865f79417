/*
 * Builds the navigation directions for the gift screens. Each companion factory wraps its
 * arguments in a private data class that implements NavDirections. That class pairs a fixed action
 * id with a Bundle holding the arguments under string keys. Callers only ever see the
 * NavDirections interface. The Bundle is built anew on every getArguments call, so changes to a
 * returned Bundle never reach the directions object.
 */
package dk.meldenia.coopplus.gifts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType
import java.io.Serializable

class GiftNavigation {

  private data class ToGiftSelectorScreen(
    val ticketId: String
  ): NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
      putString("ticketId", ticketId)
    }

    override fun getActionId(): Int = R.id.toGiftSelectorScreen
  }

  private data class ToGameWebScreen(
    val endpoint: String
  ): NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
      putString("endpoint", endpoint)
    }

    override fun getActionId(): Int = R.id.toGameWebScreen
  }

  private data class ToGiftInfoScreen(
    val rewardId: String,
    val showAckButton: Boolean
  ): NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
      putString("rewardId", rewardId)
      putBoolean("showAckButton", showAckButton)
    }

    override fun getActionId(): Int = R.id.toGiftInfoScreen
  }

  private data class ToRewardDetailsScreen(
    val id: String
  ): NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
      putString("id", id)
    }

    override fun getActionId(): Int = R.id.toRewardDetailsScreen
  }

  private data class ToVoucherUnwrapScreen(
    val id: String,
    val type: UnwrapType,
    val skipWiggleAnimation: Boolean
  ): NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
      putString("id", id)
      // The type argument is stored as Parcelable or Serializable, whichever UnwrapType supports
      if (Parcelable::class.java.isAssignableFrom(UnwrapType::class.java)) {
        putParcelable("type", type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UnwrapType::class.java)) {
        putSerializable("type", type as Serializable)
      } else {
        // Reached only when UnwrapType is neither Parcelable nor Serializable. The check looks at
        // the declared class rather than the value, so every call has the same outcome and fails
        // only when getArguments runs, not when the directions are created.
        throw UnsupportedOperationException(UnwrapType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putBoolean("skipWiggleAnimation", skipWiggleAnimation)
    }

    override fun getActionId(): Int = R.id.toVoucherUnwrapScreen
  }

  private data class ToVoucherDetailsScreen(
    val id: Long
  ): NavDirections {
    /**
     * Unlike the String ids of the other directions, this id is stored with putLong. The receiving
     * side has to read it back as a Long under the key "id".
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putLong("id", id)
    }

    override fun getActionId(): Int = R.id.toVoucherDetailsScreen
  }

  /**
   * The factories return NavDirections, so the private classes never leak to callers. Because the
   * classes are data classes, two directions built from equal arguments compare equal.
   */
  companion object {
    fun toGiftSelectorScreen(ticketId: String): NavDirections {
      return ToGiftSelectorScreen(ticketId)
    }

    fun toGameWebScreen(endpoint: String): NavDirections {
      return ToGameWebScreen(endpoint)
    }

    fun toGiftInfoScreen(rewardId: String, showAckButton: Boolean): NavDirections {
      return ToGiftInfoScreen(rewardId, showAckButton)
    }

    fun toRewardDetailsScreen(id: String): NavDirections {
      return ToRewardDetailsScreen(id)
    }

    fun toVoucherUnwrapScreen(id: String, type: UnwrapType, skipWiggleAnimation: Boolean): NavDirections {
      return ToVoucherUnwrapScreen(id, type, skipWiggleAnimation)
    }

    fun toVoucherDetailsScreen(id: Long): NavDirections {
      return ToVoucherDetailsScreen(id)
    }
  }
}
