/*
 * Contract for consumers of raw camera frames with metadata, plus stop.
 */
package dk.meldenia.coopplus.scanner.mlkit.analyzer

import com.google.mlkit.common.MlKitException
import java.nio.ByteBuffer

interface FrameAnalyzer {
    fun stop()

    @Throws(MlKitException::class)
    fun analyze(data: ByteBuffer, metadata: FrameMetadata)
}
