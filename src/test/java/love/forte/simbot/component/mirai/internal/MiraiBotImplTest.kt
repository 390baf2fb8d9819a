/*
 * Checks that a started MiraiBotImpl turns each broadcast mirai event into one wrapper on its key,
 * holding the same bot and event, and that handlers consult the processor's key before using the
 * event.
 */
package love.forte.simbot.component.mirai.internal

import kotlinx.coroutines.runBlocking
import love.forte.simbot.component.mirai.event.impl.*
import love.forte.simbot.component.mirai.miraiEvents
import love.forte.simbot.event.Event
import love.forte.simbot.event.EventProcessor
import net.mamoe.mirai.BotFactory
import net.mamoe.mirai.event.broadcast
import net.mamoe.mirai.event.events.*
import org.mockito.Mockito.mock
import kotlin.test.*
import net.mamoe.mirai.event.Event as MiraiEvent

/** The jobs of a started MiraiBotImpl, and the handlers' rule **/
class MiraiBotImplTest {

    /**
     * E is reified for assertIs and M for filterIsInstance; held is crossinline because it runs
     * inside the runBlocking lambda.
     */
    private inline fun <reified E : Event, reified M : MiraiEvent> assertPushed(
        key: Event.Key<E>,
        crossinline held: (E) -> Pair<MiraiBotImpl, MiraiEvent>
    ) = runBlocking {
        val processor = EventProcessor()
        val pushed = mutableListOf<Event>()
        processor.listen(key) { pushed += it }
        val bot = MiraiBotImpl(BotFactory.newBot(123456L, "password"), processor)
        bot.start()
        // broadcast returns the event it sent, and single requires miraiEvents to hold exactly one
        // event of type M.
        val miraiEvent = miraiEvents(bot.bot).filterIsInstance<M>().single().broadcast()
        bot.bot.close()
        // pushed.single fails on zero or duplicate pushes; the pair compares the wrapper's bot and
        // mirai event against the ones used here.
        assertEquals(bot to miraiEvent, held(assertIs<E>(pushed.single())))
    }

    /**
     * The `_` lets Kotlin infer E from the key given as argument.
     */
    @Test
    fun groupMessage() = assertPushed<_, GroupMessageEvent>(MiraiGroupMessageEventImpl) { it.bot to it.miraiEvent }

    @Test
    fun groupMessagePostSend() =
        assertPushed<_, GroupMessagePostSendEvent>(MiraiGroupMessagePostSendEventImpl) { it.bot to it.miraiEvent }

    @Test
    fun friendMessagePostSend() =
        assertPushed<_, FriendMessagePostSendEvent>(MiraiFriendMessagePostSendEventImpl) { it.bot to it.miraiEvent }

    @Test
    fun memberJoin() = assertPushed<_, MemberJoinEvent>(MiraiMemberJoinEventImpl) { it.bot to it.miraiEvent }

    @Test
    fun memberJoinRequest() =
        assertPushed<_, MemberJoinRequestEvent>(MiraiMemberJoinRequestEventImpl) { it.bot to it.miraiEvent }

    @Test
    fun memberLeave() = assertPushed<_, MemberLeaveEvent>(MiraiMemberLeaveEventImpl) { it.bot to it.miraiEvent }

    @Test
    fun keyIsCheckedBeforeTheEventIsBuiltOrCast() = runBlocking {
        val processor = EventProcessor()
        val bot = MiraiBotImpl(BotFactory.newBot(123456L, "password"), processor)
        val other = mock(MiraiEvent::class.java)
        // Every handler gets the group-message key and a mock mirai event of none of the six
        // types, and the bot is never started.
        val handlers = listOf<suspend () -> Unit>(
            { GroupMessageEventHandler(bot, MiraiGroupMessageEventImpl, other, bot).handle() },
            { GroupMessagePostSendEventHandler(bot, MiraiGroupMessageEventImpl, other, bot).handle() },
            { FriendMessagePostSendEventHandler(bot, MiraiGroupMessageEventImpl, other, bot).handle() },
            { MemberJoinEventHandler(bot, MiraiGroupMessageEventImpl, other, bot).handle() },
            { MemberJoinRequestEventHandler(bot, MiraiGroupMessageEventImpl, other, bot).handle() },
            { MemberLeaveEventHandler(bot, MiraiGroupMessageEventImpl, other, bot).handle() }
        )
        // No listener is on the key yet, so each handle returns without touching the mock.
        handlers.forEach { it() }
        processor.listen(MiraiGroupMessageEventImpl) {}
        // With a listener in place, each handler goes on to cast the mock to its own event type
        // and throws.
        handlers.forEach { assertFailsWith<ClassCastException> { it() } }
        bot.bot.close()
    }
}
