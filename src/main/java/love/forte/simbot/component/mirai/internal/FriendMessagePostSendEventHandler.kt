/*
 * Turns a mirai friend message post-send event into its simbot event type and pushes it to
 * doHandler's event processor, but only when that processor reports the given key as processable.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.MiraiFriendMessagePostSendEventImpl
import love.forte.simbot.event.Event.Key
import net.mamoe.mirai.event.events.FriendMessagePostSendEvent

/** 事件处理器 **/
internal class FriendMessagePostSendEventHandler(private val doHandler: MiraiBotImpl,
                                                 private val key: Key<*>,
                                                 private val miraiEvent: net.mamoe.mirai.event.Event,
                                                 private val eventBot: MiraiBotImpl) {


    suspend fun handle() {
        doHandler.run {
            // Checking the key first means no wrapper is built and nothing is pushed when the
            // processor does not handle this key; handle then just returns.
            if (eventProcessor.isProcessable(key)) {
                eventProcessor.push(MiraiFriendMessagePostSendEventImpl(
                    eventBot,
                    miraiEvent as FriendMessagePostSendEvent
                )
                )
            }
        }
    }

}
