/*
 * Wraps a mirai member-join event with its receiving MiraiBotImpl as a host Event.
 */
package love.forte.simbot.component.mirai.event.impl

import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.Event
import net.mamoe.mirai.event.events.MemberJoinEvent

/** 群成员入群事件 **/
class MiraiMemberJoinEventImpl(val bot: MiraiBotImpl,
                               val miraiEvent: MemberJoinEvent) : Event {
    /**
     * Returns the companion rather than a new key, since the processor looks up listeners by key.
     */
    override val key get() = Key

    companion object Key : Event.Key<MiraiMemberJoinEventImpl>
}
