/*
 * Wraps a mirai member leave event in the simbot member leave event and pushes it to doHandler's
 * event processor, gated on the key being processable.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.MiraiMemberLeaveEventImpl
import love.forte.simbot.event.Event.Key
import net.mamoe.mirai.event.events.MemberLeaveEvent

/** 事件处理器 **/
internal class MemberLeaveEventHandler(private val doHandler: MiraiBotImpl,
                                       private val key: Key<*>,
                                       private val miraiEvent: net.mamoe.mirai.event.Event,
                                       private val eventBot: MiraiBotImpl) {


    suspend fun handle() {
        doHandler.run {
            if (eventProcessor.isProcessable(key)) {
                // If miraiEvent is not a MemberLeaveEvent, the cast throws ClassCastException here
                // and nothing is pushed.
                eventProcessor.push(MiraiMemberLeaveEventImpl(
                    eventBot,
                    miraiEvent as MemberLeaveEvent
                )
                )
            }
        }
    }

}
