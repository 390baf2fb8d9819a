// Stand-in for the host framework's event processor, which loads this component; not part of the component.
package love.forte.simbot.event

/** 事件处理器 **/
class EventProcessor {
    private val listeners = mutableMapOf<Event.Key<*>, MutableList<suspend (Event) -> Unit>>()

    fun listen(key: Event.Key<*>, listener: suspend (Event) -> Unit) {
        listeners.getOrPut(key) { mutableListOf() } += listener
    }

    fun isProcessable(key: Event.Key<*>): Boolean = !listeners[key].isNullOrEmpty()

    suspend fun push(event: Event) {
        listeners[event.key]?.forEach { it(event) }
    }
}
