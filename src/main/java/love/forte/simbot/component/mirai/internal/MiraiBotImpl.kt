/*
 * Connects a mirai Bot to the host EventProcessor: for each of six mirai event types, start hands
 * every event on this bot's channel to a handler built with this object, the wrapper's key and the
 * event. The tests expect one wrapper per event, pushed only when the key has a listener.
 */
package love.forte.simbot.component.mirai.internal

import love.forte.simbot.component.mirai.event.impl.*
import love.forte.simbot.event.EventProcessor
import net.mamoe.mirai.Bot
import net.mamoe.mirai.event.events.*

/** mirai 的 bot 与向其推送事件的事件处理器 **/
class MiraiBotImpl(val bot: Bot,
                   val eventProcessor: EventProcessor) {

    // Each call subscribes again, so calling it twice runs every handler twice per event.
    fun start() {
        val channel = bot.eventChannel
        // In this lambda both `this` and `it` are the mirai event, hence the labelled
        // this@MiraiBotImpl.
        channel.subscribeAlways<GroupMessageEvent> {
            GroupMessageEventHandler(this@MiraiBotImpl, MiraiGroupMessageEventImpl, it, this@MiraiBotImpl).handle()
        }
        channel.subscribeAlways<GroupMessagePostSendEvent> {
            GroupMessagePostSendEventHandler(this@MiraiBotImpl, MiraiGroupMessagePostSendEventImpl, it, this@MiraiBotImpl).handle()
        }
        channel.subscribeAlways<FriendMessagePostSendEvent> {
            FriendMessagePostSendEventHandler(this@MiraiBotImpl, MiraiFriendMessagePostSendEventImpl, it, this@MiraiBotImpl).handle()
        }
        channel.subscribeAlways<MemberJoinEvent> {
            MemberJoinEventHandler(this@MiraiBotImpl, MiraiMemberJoinEventImpl, it, this@MiraiBotImpl).handle()
        }
        channel.subscribeAlways<MemberJoinRequestEvent> {
            MemberJoinRequestEventHandler(this@MiraiBotImpl, MiraiMemberJoinRequestEventImpl, it, this@MiraiBotImpl).handle()
        }
        channel.subscribeAlways<MemberLeaveEvent> {
            MemberLeaveEventHandler(this@MiraiBotImpl, MiraiMemberLeaveEventImpl, it, this@MiraiBotImpl).handle()
        }
    }

}
