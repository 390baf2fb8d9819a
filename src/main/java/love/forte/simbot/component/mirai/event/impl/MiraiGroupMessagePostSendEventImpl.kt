/*
 * Wraps a mirai group post-send event with its receiving MiraiBotImpl as a host Event.
 */
package love.forte.simbot.component.mirai.event.impl

import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.Event
import net.mamoe.mirai.event.events.GroupMessagePostSendEvent

/** 群消息发送后事件 **/
class MiraiGroupMessagePostSendEventImpl(val bot: MiraiBotImpl,
                                         val miraiEvent: GroupMessagePostSendEvent) : Event {
    override val key get() = Key

    /**
     * MiraiBotImpl.start passes this companion to the handler as the key for these wrappers.
     */
    companion object Key : Event.Key<MiraiGroupMessagePostSendEventImpl>
}
