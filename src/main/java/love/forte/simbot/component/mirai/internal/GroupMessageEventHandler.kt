/*
 * Converts a mirai group message event into the simbot group message event and hands it to
 * doHandler's event processor, gated on whether that processor accepts the key.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.MiraiGroupMessageEventImpl
import love.forte.simbot.event.Event.Key
import net.mamoe.mirai.event.events.GroupMessageEvent

/** 事件处理器 **/
internal class GroupMessageEventHandler(private val doHandler: MiraiBotImpl,
                                        private val key: Key<*>,
                                        private val miraiEvent: net.mamoe.mirai.event.Event,
                                        private val eventBot: MiraiBotImpl) {


    suspend fun handle() {
        doHandler.run {
            if (eventProcessor.isProcessable(key)) {
                // Inside run, eventProcessor is resolved on doHandler, while the wrapper receives
                // eventBot; the two are separate constructor values and need not be the same bot.
                eventProcessor.push(MiraiGroupMessageEventImpl(
                    eventBot,
                    miraiEvent as GroupMessageEvent
                )
                )
            }
        }
    }

}
