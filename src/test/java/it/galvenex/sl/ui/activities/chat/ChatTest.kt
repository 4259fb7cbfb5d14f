package it.galvenex.sl.ui.activities.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import it.galvenex.R
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The chat with the stylist as BaseActivity.openChat starts it: ChatActivity connects the signed-in
 * user to the chat stand-in and opens the channel with her stylist in ChannelActivity, where a
 * message sent shows in the conversation. The stylist, on her own client, is available and has
 * written first (the seed's SA_CHAT notification).
 */
@RunWith(BackendTestRunner::class)
class ChatTest {

    /** The stylist (Giulia, SA01) on her own chat client: available, and she has written to Anna already. */
    private fun stylistHasWritten() {
        val stylist = ChatClient.Builder("stylist-app", Jobs.app()).build()
        val giulia = User(id = "sa-SA01", name = "Giulia", extraData = mapOf("userType" to "sa", "userStatus" to "available"))
        stylist.connectUser(giulia, "stream-token-SA01").execute()
        val channel = stylist.createChannel("messaging", "", listOf("sa-SA01", "client-U0001"), mapOf()).execute().let { (it as Result.Success).value }
        stylist.channel(channel.cid).sendMessage(Message(text = "Hello Anna, the tote you asked about is in.")).execute()
    }

    private fun openChat(): Intent {
        Jobs.signIn()
        stylistHasWritten()
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        Jobs.settleUntil { shadowOf(chat).peekNextStartedActivity() != null }
        return shadowOf(chat).nextStartedActivity
    }

    @Test
    fun openingTheChatOpensTheChannelWithTheStylist() {
        val next = openChat()
        assertEquals(ChannelActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("key:cid").orEmpty(), next.getStringExtra("key:cid").orEmpty().startsWith("messaging:"))
    }

    @Test
    fun aMessageSentShowsInTheConversation() {
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, openChat()).setup().get()
        Jobs.settleUntil { channel.findViewById<EditText>(R.id.messageEditText) != null }
        channel.findViewById<EditText>(R.id.messageEditText).setText("Is the tote back in stock?")
        Jobs.settle(200)
        channel.findViewById<View>(R.id.sendMessageButton).performClick()

        // the message list shows the stylist's message and, once sent, the user's own
        Jobs.settleUntil { texts(channel.findViewById(R.id.messageListView)).contains("Is the tote back in stock?") }
        assertTrue(texts(channel.findViewById(R.id.messageListView)).contains("Hello Anna, the tote you asked about is in."))
        assertEquals("", channel.findViewById<EditText>(R.id.messageEditText).text.toString())
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it !is EditText }?.text?.toString())
}
