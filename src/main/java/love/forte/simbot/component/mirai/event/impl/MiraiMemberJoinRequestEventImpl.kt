/*
 * Wraps a mirai join-request event with its receiving MiraiBotImpl as a host Event.
 */
package love.forte.simbot.component.mirai.event.impl

import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.Event
import net.mamoe.mirai.event.events.MemberJoinRequestEvent

/** 入群申请事件 **/
class MiraiMemberJoinRequestEventImpl(val bot: MiraiBotImpl,
                                      val miraiEvent: MemberJoinRequestEvent) : Event {
    override val key get() = Key

    /**
     * MiraiBotImplTest checks that a broadcast join request reaches listeners on this key as one
     * wrapper.
     */
    companion object Key : Event.Key<MiraiMemberJoinRequestEventImpl>
}
