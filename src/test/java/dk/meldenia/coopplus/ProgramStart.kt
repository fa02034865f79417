package dk.meldenia.coopplus

import org.junit.Test

/**
 * The README's start command (`mvn -q test -Dtest=ProgramStart`, not part of the test run): runs the program
 * under Robolectric from its start with the stand-in backend and prints the activity it lands on and the texts
 * it shows. `-Dstart.member=<membership number>` starts it with that member's session stored, as a login stores it.
 */
class ProgramStart : AppStart() {

    @Test
    fun start() {
        System.getProperty("start.member")?.let { signIn(it.toLong()) }
        val activity = launch()
        settle(2000)
        println("Landed on: ${activity.javaClass.name}")
        fragments().forEach { println("Showing: ${it.javaClass.name}") }
        texts().forEach { println("  $it") }
    }
}
