/*
 * Turns the loaded config into a ConfigResult for the UI. The notification becomes a colored
 * dynamic message, and the background image URL is passed through unchanged. The first blob whose
 * date range includes now is wrapped as a FoodBlobItem. Any load or mapping error yields a default
 * ConfigResult instead of an error.
 */
package dk.meldenia.coopplus.coopfood.data.config

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.core.utils.extensions.isNowBetween
import dk.meldenia.coopplus.core.utils.extensions.toLocalDate
import dk.meldenia.coopplus.coopfood.ui.MessageType
import io.reactivex.Single

class ConfigResultMapper(private val configRepository: CfConfigRepository) {

    fun fetchResult(): Single<ConfigResult> {
        return configRepository.loadConfig()
            .map {
                ConfigResult(
                    it.notification.toNotificationMessage(),
                    it.backgroundImageUrl,
                    it.findActiveBlob()
                )
            }
            .onErrorReturn { ConfigResult() }
    }

    private fun CfConfigResponse.findActiveBlob(): Blob? = blobs
        ?.firstOrNull { isNowBetween(it.startDate.toLocalDate(), it.endDate.toLocalDate()) }
        ?.let { FoodBlobItem(it) }

    private fun CfNotification?.toNotificationMessage(): MessageType.Dynamic? {
        return this?.let { MessageType.Dynamic(it.text, it.type.toColorConfig()) }
    }

    private fun NotificationType.toColorConfig(): MessageType.ColorConfig {
        // This when is an expression, so a new NotificationType must be mapped here or the code
        // fails to compile.
        return when (this) {
            NotificationType.ERROR -> MessageType.ColorConfig.RED
            NotificationType.WARNING -> MessageType.ColorConfig.YELLOW
            NotificationType.INFO -> MessageType.ColorConfig.GREEN
        }
    }
}
