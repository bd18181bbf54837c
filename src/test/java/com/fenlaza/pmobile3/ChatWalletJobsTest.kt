package com.fenlaza.pmobile3

import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.ChatApi
import apistub.WalletApi
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.DigitalAssetsWalletScreen
import com.fenlaza.pmobile3.ui.screens.discover.conversation.listconversation.ConversationMessageListScreen
import com.fenlaza.pmobile3.utils.PermissionUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 78-85: the conversation chat and the digital asset wallet, from the start. */
@RunWith(RobolectricTestRunner::class)
class ChatWalletJobsTest {
    private val start = AppStart()
    private val alice = "U10001"

    /** Me -> Digital asset wallet; a wallet is created first where Alice has none. */
    private fun openWallet() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 3)
        start.tap(start.app.getString(R.string.digitalAssetWalletLabel))
        if (runCatching { start.find<View>("cbPrivacyPolicy") }.isSuccess) {
            start.click("cbPrivacyPolicy")
            start.click("cbTermsOfService")
            start.click("buttonCreateWallet")
            // the creating screen asks for the new wallet after five seconds
            start.waitOnScreen(5)
        }
    }

    @Test
    fun j81CreateAWalletAcceptingTheTerms() {
        openWallet()
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, DigitalAssetsWalletScreen::class.java))
        assertTrue(WalletApi.nftNames(alice).toString(), "Kingfisher" in WalletApi.nftNames(alice))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Harbour Lights", "City Birds")))
        // You own: the wallet's NFTs counted
        assertEquals(WalletApi.nftNames(alice).size.toString(), start.find<TextView>("tvYouOwnValue").text.toString())
    }

    @Test
    fun j82TheWalletItsAddressCollectionsAndAnNft() {
        openWallet()
        assertTrue(start.texts().toString(), "0x0000...3031" in start.texts())
        start.tap("City Birds")
        start.tap(start.app.getString(R.string.tokenIDDisplay, "7"))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("A kingfisher by the river.", "Polygon", "City Birds")))
    }

    @Test
    fun j84ReserveThenClaimAnNftDropThatIsMintedIntoTheWallet() {
        openWallet()
        start.click("imgDigitalAssetNFTCollectionThumb", 3)
        start.click("buttonClaimNFT")
        assertTrue(start.texts().toString(), "You have reserved a Lunar New Year NFT. Claim it now." in start.texts())
        start.tap("Close")
        // the drop opened again shows the reserved NFT ready to claim
        start.back()
        start.click("imgDigitalAssetNFTCollectionThumb", 3)
        start.click("buttonClaimNFT")
        assertTrue(WalletApi.nftNames(alice).toString(), WalletApi.nftNames(alice).any { it.startsWith("Lunar New Year #") })
    }

    /** Wallet -> City Birds -> its token [tokenId] -> Send, to a client by e-mail. */
    private fun sendByEmail(tokenId: String, email: String) {
        openWallet()
        start.tap("City Birds")
        start.tap(start.app.getString(R.string.tokenIDDisplay, tokenId))
        start.click("buttonSendNFT")
        start.click("layoutItemEmail")
        start.type("edtEmail", email)
        // a touch outside the field closes the keyboard, and the address is checked: Send is enabled
        start.click("tvSendNFTInformation")
        start.click("btnSendThisNFT")
    }

    @Test
    fun j83SendAnNftToAnotherClientByEmailAndItLeavesTheWallet() {
        sendByEmail("8", "dora@example.com")
        start.click("btnConfirmTransfer")
        assertTrue(start.texts().toString(), "Your transaction was successful" in start.texts())
        // "Your transaction" stands under Back to token wallet and over the transaction, which is done: no progress bar
        val label = start.find<View>("tvNFTYourTransactionLabel")
        assertTrue(label.top >= start.find<View>("btnBackToTokenWallet").bottom && start.find<View>("scrollViewNFTTransaction").top >= label.bottom)
        assertTrue(start.shown().none { it is ProgressBar })
        assertTrue(WalletApi.nftNames("U10004").toString(), "Mynah" in WalletApi.nftNames("U10004"))
        // Share hands the chooser a picture of the transaction: the success block
        start.click("btnShareNFTTransaction")
        val picture = start.leftTheApp.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val shot = BitmapFactory.decodeStream(start.app.contentResolver.openInputStream(picture))
        assertEquals(start.find<View>("containerNFTSendSuccess").height, shot.height)
        start.click("btnBackToTokenWallet")
        assertEquals(listOf("2", "1"), start.texts().filter { it == "1" || it == "2" })
    }

    /** An e-mail of no client is refused before anything is sent; the message shows under the field. */
    @Test
    fun j83AnEmailOfNoClientIsRefused() {
        sendByEmail("7", "dora@example.org")
        assertTrue(start.texts().toString(), "No client with a digital asset wallet has this e-mail." in start.texts())
        assertTrue(WalletApi.nftNames(alice).toString(), "Kingfisher" in WalletApi.nftNames(alice))
    }

    /** The wallet left by back; Community -> the bell -> Digital asset wallets lists its notes, newest first; one opens. */
    @Test
    fun j85ReadAWalletNotification() {
        openWallet()
        start.back()
        start.tap("Community")
        start.click("ivNotifyTopNavBar")
        start.tap("Digital asset wallets")
        start.tap("Harbour Lights #1 and #2 have arrived in your wallet.")
        assertEquals("NFT received", start.find<TextView>("tvNotificationTitle").text.toString())
    }

    /** With a device token the list's settings open; the master switch turned off, the stand-in keeps it: opened again, every switch is off. */
    @Test
    fun j85TheMasterSwitchTurnsTheWalletNotificationsOff() {
        openWallet()
        start.token("device-token-1")
        start.back()
        start.tap("Community")
        start.click("ivNotifyTopNavBar")
        start.tap("Digital asset wallets")
        start.click("imgSettings")
        start.tap("Wallet setting")
        start.back()
        start.click("imgSettings")
        val switches = start.shown().filter { it.id == R.id.switchWalletSetting }.map { (it as CompoundButton).isChecked }
        assertEquals(List(7) { false }, switches)
    }

    // ---- jobs 78-80: the conversation chat (Community -> the chat icon) ----

    /** Community -> the header's chat icon: the conversation list. */
    private fun openChats() {
        start.logIn("1234567", "Alice1234")
        start.tap("Community")
        start.click("ivMessage")
    }

    @Test
    fun j78ConversationsAndAMessageRequestAccepted() {
        openChats()
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SG Dividend Club", "eve_invests")))
        start.click("txtMessageRequests")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("ben_lim", "chloe_ng")))
        start.tap("ben_lim")
        start.click("btnAccept")
        start.type("edtContentMessage", "Sure, ask away.")
        start.click("btnSendMessage")
        // accepted: the chat with ben_lim has left the requests for the conversations
        start.back()
        assertTrue(start.texts().toString(), "ben_lim" !in start.texts())
        start.back()
        start.back()
        start.click("ivMessage")
        assertTrue(start.texts().toString(), "Sure, ask away." in start.texts())
        // the chat settings: a row and the master switch each flip on a tap, as the stand-in keeps them
        start.click("imgMenu")
        start.tap("Configure settings")
        // the master switch, then the Direct message and Group chat rows
        val switches = { listOf("swSetting" to 1, "swCommunitySetting" to 1, "swCommunitySetting" to 2).map { (id, n) -> start.find<CompoundButton>(id, n).isChecked } }
        start.click("swCommunitySetting", 1)
        // the tap holds, and the master switch is off with it
        assertEquals(listOf(false, false, true), switches())
        // the master switch turns them all on, then group chat off
        start.click("swSetting")
        start.click("swCommunitySetting", 2)
        start.back()
        start.click("imgMenu")
        start.tap("Configure settings")
        assertEquals(listOf(false, true, false), switches())
    }

    @Test
    fun j79ChatSendReceiveAndSearch() {
        openChats()
        start.tap("eve_invests")
        assertTrue(start.texts().toString(), "Did you see the DBS dividend news?" in start.texts())
        start.type("edtContentMessage", "Shall we meet at the seminar?")
        start.click("btnSendMessage")
        // eve answers from her own device: the socket brings it
        ChatApi.say("room-eve", "cq-eve", "Yes, see you there.")
        Thread.sleep(300)
        start.settle()
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Shall we meet at the seminar?", "Yes, see you there.")))
        start.back()
        start.click("imgSearch")
        start.type("edtSearch", "OCBC")
        assertEquals(listOf("I am adding more OCBC this month."), start.texts().filter { "OCBC" in it && it != "OCBC" })
    }

    /** A tap on a message's text, through the chat list as a finger gives it, closes the keyboard: the field loses the focus. */
    @Test
    fun j79ATapOnAMessageClosesTheKeyboard() {
        openChats()
        start.tap("eve_invests")
        start.type("edtContentMessage", "Shall we")
        val list = start.find<View>("rcvChat")
        val message = start.shown().first { (it as? TextView)?.text?.toString() == "Did you see the DBS dividend news?" }
        val at = IntArray(2).also { message.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - origin[0] + message.width / 2f
        val y = at[1] - origin[1] + message.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        }
        start.settle()
        assertTrue(!start.find<View>("edtContentMessage").isFocused)
    }

    /** Back closes the chats' search and stays on the chats, also once the app has been to the background and back. */
    @Test
    fun j79BackClosesTheSearchAfterTheAppReturns() {
        openChats()
        start.click("imgSearch")
        start.activities.last().pause().stop().restart().resume()
        start.back()
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, ConversationMessageListScreen::class.java))
    }

    /** Menu -> New group chat with dan_trader and eve_invests, named [name]. */
    private fun newGroup(name: String) {
        openChats()
        start.click("imgMenu")
        start.tap("New group chat")
        start.tap("dan_trader")
        start.tap("eve_invests")
        start.click("fabNextStepCreateGroup")
        // the creator heads the members, by name
        assertEquals("alice_tan", start.find<TextView>("tvNameUser").text.toString())
        start.type("edtGroupName", name)
        start.click("fabNextStepCreateGroup")
    }

    @Test
    fun j80CreateAGroupMakeAnAdminAndRename() {
        newGroup("Bank Watchers")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Bank Watchers", "3 members", "dan_trader")))
        start.tap("dan_trader")
        start.tap("Make group admin")
        // the member list marks both admins, alice_tan and now dan_trader
        assertEquals(listOf("alice_tan", "Admin", "dan_trader", "Admin", "eve_invests"),
            start.texts().filter { it in listOf("alice_tan", "dan_trader", "eve_invests", "Admin") })
        start.click("imgEditGroup")
        start.type("edtGroupName", "Bank Watchers SG")
        start.click("fabNextStepCreateGroup")
        assertTrue(start.texts().toString(), "Bank Watchers SG" in start.texts())
        assertEquals(listOf("cq-alice*", "cq-dan*", "cq-eve"), ChatApi.rooms("cq-alice")["Bank Watchers SG"])
    }

    /** The chat's header -> group info -> Exit group: Alice leaves, and the list shown again lacks the group. */
    @Test
    fun j80ALeftGroupLeavesTheConversationList() {
        openChats()
        start.tap("Bond Ladder")
        start.click("toolbarMessage")
        start.tap("Exit group")
        start.tap("Leave group", 2)
        assertEquals(listOf("cq-dan*", "cq-eve"), ChatApi.rooms("cq-dan")["Bond Ladder"])
        assertTrue(start.texts().toString(), "SG Dividend Club" in start.texts() && "Bond Ladder" !in start.texts())
    }

    /** Group info -> edit -> the photo: the gallery's one photo picked becomes the group's photo, listed in its images. */
    @Test
    fun j80AGroupPhotoPickedFromTheGallery() {
        // the host's gallery holds one photo, which the app may read
        val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        shadowOf(start.app).grantPermissions(*PermissionUtils.readImagesPermission)
        val photo = start.app.contentResolver.insert(gallery, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "harbour.png")
            put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L)
        })!!
        start.app.contentResolver.query(photo, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use {
            it.moveToFirst()
            File(it.getString(0)).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47))
        }
        newGroup("Photo Club")
        start.click("imgEditGroup")
        start.click("imgAvatarGroup")
        start.click("imgPicture")
        start.click("fabNextStepCreateGroup")
        assertTrue(ChatApi.icon("Photo Club"), ChatApi.icon("Photo Club").endsWith(".png"))
        // the group's images list it
        start.click("btnGroupImages")
        assertEquals(1, start.find<androidx.recyclerview.widget.RecyclerView>("rcvConversation").adapter!!.itemCount)
    }

    /** The chat's header -> group info -> Delete group: the sole admin deletes it, and the list shown again lacks it. */
    @Test
    fun j80ADeletedGroupLeavesTheConversationList() {
        openChats()
        start.tap("Seminar Carpool")
        start.click("toolbarMessage")
        start.tap("Delete group")
        start.tap("Delete")
        assertTrue(start.texts().toString(), "SG Dividend Club" in start.texts() && "Seminar Carpool" !in start.texts())
    }

    /** A group needs a name: the screen says so, and no group is made. */
    @Test
    fun j80AGroupWithoutANameIsRefused() {
        newGroup("")
        assertTrue(start.texts().toString(), "Enter group name" in start.texts())
        assertTrue(ChatApi.rooms("cq-alice").keys.toString(), "" !in ChatApi.rooms("cq-alice").keys)
    }
}
