/*
 * Adapts a mirai member join event into the simbot member join event and passes it to doHandler's
 * event processor, but only if that processor accepts the key.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.MiraiMemberJoinEventImpl
import love.forte.simbot.event.Event.Key
import net.mamoe.mirai.event.events.MemberJoinEvent

/** 事件处理器 **/
internal class MemberJoinEventHandler(private val doHandler: MiraiBotImpl,
                                      private val key: Key<*>,
                                      private val miraiEvent: net.mamoe.mirai.event.Event,
                                      private val eventBot: MiraiBotImpl) {


    suspend fun handle() {
        // When the key is not processable, handle returns normally without touching miraiEvent, so
        // a wrong event type goes unnoticed in that case.
        doHandler.run {
            if (eventProcessor.isProcessable(key)) {
                // miraiEvent must be a MemberJoinEvent or the cast throws ClassCastException; the
                // bot passed is eventBot.
                eventProcessor.push(MiraiMemberJoinEventImpl(
                    eventBot,
                    miraiEvent as MemberJoinEvent
                )
                )
            }
        }
    }

}
