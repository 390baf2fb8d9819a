/*
 * Wraps a mirai member-leave event with its receiving MiraiBotImpl as a host Event.
 */
package love.forte.simbot.component.mirai.event.impl

import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.Event
import net.mamoe.mirai.event.events.MemberLeaveEvent

/** 群成员离开事件 **/
class MiraiMemberLeaveEventImpl(val bot: MiraiBotImpl,
                                val miraiEvent: MemberLeaveEvent) : Event {
    override val key get() = Key

    /**
     * Being an object, the key compares by identity, so one listener registration covers every
     * instance.
     */
    companion object Key : Event.Key<MiraiMemberLeaveEventImpl>
}
