/*
 * Adapts a mirai member join request event into the simbot request event type and pushes it to
 * doHandler's event processor when the key is processable.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.MiraiMemberJoinRequestEventImpl
import love.forte.simbot.event.Event.Key
import net.mamoe.mirai.event.events.MemberJoinRequestEvent

/** 事件处理器 **/
internal class MemberJoinRequestEventHandler(private val doHandler: MiraiBotImpl,
                                             private val key: Key<*>,
                                             private val miraiEvent: net.mamoe.mirai.event.Event,
                                             private val eventBot: MiraiBotImpl) {


    suspend fun handle() {
        // eventProcessor is looked up on doHandler, but the wrapper below gets
        // eventBot instead.
        doHandler.run {
            if (eventProcessor.isProcessable(key)) {
                // Each call to handle builds a fresh wrapper and pushes it again, so calling
                // handle twice on one handler delivers the same mirai event twice.
                eventProcessor.push(MiraiMemberJoinRequestEventImpl(
                    eventBot,
                    miraiEvent as MemberJoinRequestEvent
                )
                )
            }
        }
    }

}
