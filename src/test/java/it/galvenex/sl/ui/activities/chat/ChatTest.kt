package it.galvenex.sl.ui.activities.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import it.galvenex.R
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The chat with the stylist as BaseActivity.openChat starts it: ChatActivity connects the signed-in
 * user to the chat stand-in and opens the channel with her stylist in ChannelActivity, where a
 * message sent shows in the conversation. The stylist, on her own client, is available and has
 * written first (the seed's SA_CHAT notification).
 */
@RunWith(BackendTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChatTest {

    private lateinit var stylist: ChatClient
    private lateinit var cid: String

    /** The stylist (Giulia, SA01) on her own chat client: available, and she has written to Anna already. */
    private fun stylistHasWritten() {
        stylist = ChatClient.Builder("stylist-app", Jobs.app()).build()
        val giulia = User(id = "sa-SA01", name = "Giulia Conti", extraData = mapOf("userType" to "sa", "userStatus" to "available"))
        stylist.connectUser(giulia, "stream-token-SA01").execute()
        val channel = stylist.createChannel("messaging", "", listOf("sa-SA01", "client-U0001"), mapOf()).execute().let { (it as Result.Success).value }
        cid = channel.cid
        stylist.channel(channel.cid).sendMessage(Message(text = "Hello Anna, the tote you asked about is in.")).execute()
    }

    private fun openChat(stylistConnected: Boolean = true, signIn: () -> Unit = { Jobs.signIn() }): Intent {
        signIn()
        if (stylistConnected) stylistHasWritten()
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
        val channel = send(openChat(), "Is the tote back in stock?")

        // the message list shows the stylist's message and, once sent, the user's own
        Jobs.settleUntil { texts(channel.findViewById(R.id.messageListView)).contains("Is the tote back in stock?") }
        assertTrue(texts(channel.findViewById(R.id.messageListView)).contains("Hello Anna, the tote you asked about is in."))
        assertEquals("", channel.findViewById<EditText>(R.id.messageEditText).text.toString())
    }

    @Test
    fun theConversationComesBackAfterARotation() {
        val controller = Robolectric.buildActivity(ChannelActivity::class.java, openChat()).setup()
        Jobs.settleUntil { controller.get().findViewById<EditText>(R.id.messageEditText) != null }

        // rotated, the system rebuilds the screen: the conversation shows again
        controller.recreate()
        Jobs.settleUntil { texts(controller.get().window.decorView).contains("Hello Anna, the tote you asked about is in.") }
    }

    @Test
    fun aFirstMessageShowsInANewConversationWithTheStylistAvailable() {
        // the first test by name: the conversation is new (no message yet) and the stylist's app
        // has not connected, so the chat service knows her as registered, available
        val channel = send(openChat(stylistConnected = false), "Hello Giulia")
        Jobs.settleUntil { texts(channel.findViewById(R.id.messageListView)).contains("Hello Giulia") }
        assertTrue(texts(channel.window.decorView).containsAll(listOf("Giulia Conti", channel.getString(R.string.chat_sastatus_online))))
        assertFalse(channel.findViewById<View>(R.id.sa_not_available).isShown)
    }

    /** Opens the conversation and sends [text] from its composer. */
    private fun send(intent: Intent, text: String): ChannelActivity {
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup().get()
        Jobs.settleUntil { channel.findViewById<EditText>(R.id.messageEditText) != null }
        channel.findViewById<EditText>(R.id.messageEditText).setText(text)
        Jobs.settle(200)
        channel.findViewById<View>(R.id.sendMessageButton).performClick()
        return channel
    }

    /** Opens the attachment sheet and its first entry, "products": the user's loves to pick from. */
    private fun openProducts(channel: ChannelActivity) {
        Jobs.settleUntil { channel.findViewById<View>(R.id.attachmentsButton) != null }
        channel.findViewById<View>(R.id.attachmentsButton).performClick()
        val menu = { channel.supportFragmentManager.findFragmentByTag("BottomSheet")?.view?.findViewById<RecyclerView>(R.id.bottom_sheet_menu) }
        until(channel) { menu()?.findViewHolderForAdapterPosition(0) != null }
        menu()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun aLovedProductSharedIntoTheChatReachesTheStylist() {
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, openChat()).setup().get()
        openProducts(channel)
        val loves = { channel.supportFragmentManager.findFragmentByTag("ShareChatProductFragment")?.view?.findViewById<RecyclerView>(R.id.products_recyclerview) }
        until(channel) { loves()?.findViewHolderForAdapterPosition(0) != null }
        loves()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.product_image).performClick()
        val confirm = { channel.supportFragmentManager.findFragmentByTag("ShareChatProductFragment")!!.requireView().findViewById<View>(R.id.confirm_share_button) }
        until(channel) { confirm().isEnabled }
        confirm().performClick()

        // back in the conversation the product waits in the composer; sent, it reaches the stylist
        val send = channel.findViewById<View>(R.id.sendMessageButton)
        until(channel) { send.isEnabled }
        send.performClick()
        until(channel) {
            val messages = (stylist.queryChannel(cid).execute() as Result.Success).value.messages
            val shared = messages.flatMap { it.attachments }.filter { it.type == "product" }
            shared.size == 1 && shared[0].extraData["stylecolor"] in setOf("1A001-BLK", "4D030-BLK")
        }
    }

    @Test
    fun theConversationComesBackWhenRotatedWithTheShareSheetOpen() {
        val controller = Robolectric.buildActivity(ChannelActivity::class.java, openChat()).setup()
        val channel = controller.get()
        openProducts(channel)
        val loves = { channel.supportFragmentManager.findFragmentByTag("ShareChatProductFragment")?.view?.findViewById<RecyclerView>(R.id.products_recyclerview) }
        until(channel) { loves()?.findViewHolderForAdapterPosition(0) != null }

        // rotated with the loves open, the system rebuilds the screen: the conversation shows again
        controller.recreate()
        Jobs.settleUntil { texts(controller.get().window.decorView).contains("Hello Anna, the tote you asked about is in.") }
    }

    @Test
    fun theShareSheetsNewArrivalsTabListsTheStoresNewArrivals() {
        // with her profile, as after the app's sign-in: the new arrivals are her preferred store's
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, openChat { Screens.signInWithProfile() }).setup().get()
        openProducts(channel)

        // the sheet opens on the loves; its New arrivals tab turns to the preferred store's new arrivals
        val newArrivals = channel.getString(R.string.lovewall_addpicker_newarrivals)
        until(channel) { Screens.textView(channel, newArrivals) != null }
        Screens.click(channel, newArrivals)
        val page = { channel.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.products_recyclerview) }
        until(channel) { page()?.isShown == true && page()!!.findViewHolderForAdapterPosition(0) != null }
        // each tile shows the product's picture
        until(channel) { page()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.product_image).drawable != null }
    }

    @Test
    fun takingAPhotoOpensTheCameraOverTheConversation() {
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, openChat()).setup().get()
        shadowOf(channel.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Jobs.settleUntil { channel.findViewById<View>(R.id.attachmentsButton) != null }
        channel.findViewById<View>(R.id.attachmentsButton).performClick()

        // the sheet's second entry is "take photo": the camera screen opens on the conversation
        val menu = { channel.supportFragmentManager.findFragmentByTag("BottomSheet")?.view?.findViewById<RecyclerView>(R.id.bottom_sheet_menu) }
        until(channel) { menu()?.findViewHolderForAdapterPosition(1) != null }
        menu()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        until(channel) { channel.supportFragmentManager.findFragmentByTag("CameraViewFragment")?.isResumed == true }
        assertTrue(channel.findViewById<View>(R.id.snapButton).isShown)
    }

    /** Waits as Jobs.settleUntil does; on time-out tells which fragments and texts the screen has. */
    private fun until(activity: ChannelActivity, done: () -> Boolean) = try {
        Jobs.settleUntil(done)
    } catch (e: AssertionError) {
        throw AssertionError("timed out; fragments " + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } + ", texts " + texts(activity.window.decorView))
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it !is EditText }?.text?.toString())
}
