/*
 * Wraps a mirai group message event with its receiving MiraiBotImpl as a host Event.
 */
package love.forte.simbot.component.mirai.event.impl

import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.Event
import net.mamoe.mirai.event.events.GroupMessageEvent

/** 群消息事件 **/
class MiraiGroupMessageEventImpl(val bot: MiraiBotImpl,
                                 val miraiEvent: GroupMessageEvent) : Event {
    /**
     * Every instance returns the same companion object, so all of them reach the listeners
     * registered under it.
     */
    override val key get() = Key

    companion object Key : Event.Key<MiraiGroupMessageEventImpl>
}
