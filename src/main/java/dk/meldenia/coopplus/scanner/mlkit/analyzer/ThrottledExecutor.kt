/*
 * Forwards commands to a wrapped executor until shutdown. The flag is checked on submit and again
 * at run time, so commands queued before shutdown are dropped too.
 */
package dk.meldenia.coopplus.scanner.mlkit.analyzer

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ThrottledExecutor(private val executor: Executor) : Executor {
    private val shutdownFlag = AtomicBoolean()
    override fun execute(command: Runnable) {
        if (shutdownFlag.get()) return
        executor.execute {
            if (shutdownFlag.get()) return@execute
            command.run()
        }
    }

    fun shutdown() {
        shutdownFlag.set(true)
    }
}
