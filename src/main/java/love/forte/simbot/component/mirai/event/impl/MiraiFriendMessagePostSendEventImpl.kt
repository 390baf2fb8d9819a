/*
 * Wraps a mirai friend post-send event with its receiving MiraiBotImpl as a host Event.
 */
package love.forte.simbot.component.mirai.event.impl

import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.Event
import net.mamoe.mirai.event.events.FriendMessagePostSendEvent

/** 好友消息发送后事件 **/
class MiraiFriendMessagePostSendEventImpl(val bot: MiraiBotImpl,
                                          val miraiEvent: FriendMessagePostSendEvent) : Event {
    override val key get() = Key

    /**
     * The companion is the key, so the class name alone can be passed where an Event.Key is
     * expected.
     */
    companion object Key : Event.Key<MiraiFriendMessagePostSendEventImpl>
}
