// Stand-in for the host framework's event API, which loads this component; not part of the component.
package love.forte.simbot.event

/** 事件 **/
interface Event {
    val key: Key<*>

    /** 事件的类型, 监听者依此被找到 **/
    interface Key<E : Event>
}
