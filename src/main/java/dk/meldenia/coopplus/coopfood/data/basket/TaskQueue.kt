/*
 * Holds OnceTask instances in insertion order; runAll runs each, and since every task guards
 * itself a second runAll re-executes none.
 */
package dk.meldenia.coopplus.coopfood.data.basket

internal class TaskQueue {

    private val tasks: MutableList<OnceTask> = ArrayList()

    fun add(task: OnceTask) {
        tasks += task
    }

    fun runAll() = tasks.forEach(OnceTask::run)

    fun clear() = tasks.clear()
}
