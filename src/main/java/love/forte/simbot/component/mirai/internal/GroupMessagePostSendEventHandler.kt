/*
 * Wraps a mirai group message post-send event in its simbot event type and pushes it to
 * doHandler's event processor when the processor accepts the key.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.MiraiGroupMessagePostSendEventImpl
import love.forte.simbot.event.Event.Key
import net.mamoe.mirai.event.events.GroupMessagePostSendEvent

/** 事件处理器 **/
internal class GroupMessagePostSendEventHandler(private val doHandler: MiraiBotImpl,
                                                private val key: Key<*>,
                                                private val miraiEvent: net.mamoe.mirai.event.Event,
                                                private val eventBot: MiraiBotImpl) {


    suspend fun handle() {
        doHandler.run {
            if (eventProcessor.isProcessable(key)) {
                // push is a suspend call, so handle must run inside a coroutine and resumes only
                // after push completes.
                eventProcessor.push(MiraiGroupMessagePostSendEventImpl(
                    eventBot,
                    miraiEvent as GroupMessagePostSendEvent
                )
                )
            }
        }
    }

}
