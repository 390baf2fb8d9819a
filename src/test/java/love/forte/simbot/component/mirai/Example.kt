/*
 * Builds one event of each of the six mirai types the bot subscribes to, backed by Mockito
 * contacts, and runs them through a started MiraiBotImpl with no login. main plays the host
 * framework: it registers a listener on each wrapper key first, then starts the bot, broadcasts
 * the events in order and closes the bot.
 */
package love.forte.simbot.component.mirai

import kotlinx.coroutines.runBlocking
import love.forte.simbot.component.mirai.event.impl.*
import love.forte.simbot.component.mirai.internal.MiraiBotImpl
import love.forte.simbot.event.EventProcessor
import net.mamoe.mirai.Bot
import net.mamoe.mirai.BotFactory
import net.mamoe.mirai.contact.*
import net.mamoe.mirai.event.Event
import net.mamoe.mirai.event.broadcast
import net.mamoe.mirai.event.events.*
import net.mamoe.mirai.message.data.*
import net.mamoe.mirai.utils.MiraiInternalApi
import org.mockito.Mockito.*

/** One of each of the six mirai events, with Mockito contacts for the QQ server's data **/
@OptIn(MiraiInternalApi::class)
fun miraiEvents(bot: Bot): List<Event> {
    val group = mock(Group::class.java)
    // Each contact reports the given bot, so the events built on it count as that bot's events,
    // which is what bot.eventChannel in MiraiBotImpl.start lets through.
    `when`(group.bot).thenReturn(bot)
    val member = mock(NormalMember::class.java)
    `when`(member.bot).thenReturn(bot)
    `when`(member.group).thenReturn(group)
    val friend = mock(Friend::class.java)
    `when`(friend.bot).thenReturn(bot)
    // CALLS_REAL_METHODS runs real code for anything not stubbed; only the group message event
    // carries this source in its chain.
    val source = mock(OnlineMessageSource.Incoming.FromGroup::class.java, CALLS_REAL_METHODS)
    val message = messageChainOf(PlainText("hello"))
    return listOf(
        GroupMessageEvent("member", MemberPermission.MEMBER, member, messageChainOf(source, PlainText("hello")), 0),
        GroupMessagePostSendEvent(group, message, null, null),
        FriendMessagePostSendEvent(friend, message, null, null),
        MemberJoinEvent.Active(member),
        MemberJoinRequestEvent(bot, 1, "let me in", 2, 3, "group", "nick", null),
        MemberLeaveEvent.Quit(member)
    )
}

/** Does the host framework's part: listens on the six keys and broadcasts one of each event **/
fun main() = runBlocking {
    val processor = EventProcessor()
    listOf(MiraiGroupMessageEventImpl, MiraiGroupMessagePostSendEventImpl, MiraiFriendMessagePostSendEventImpl,
        MiraiMemberJoinEventImpl, MiraiMemberJoinRequestEventImpl, MiraiMemberLeaveEventImpl).forEach { key ->
        processor.listen(key) { println("pushed ${it::class.simpleName}") }
    }
    val bot = MiraiBotImpl(BotFactory.newBot(123456L, "password"), processor)
    bot.start()
    miraiEvents(bot.bot).forEach { it.broadcast() }
    bot.bot.close()
}
