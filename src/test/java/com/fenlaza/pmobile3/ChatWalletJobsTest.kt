package com.fenlaza.pmobile3

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.WalletApi
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.DigitalAssetsWalletScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 81-85: the digital asset wallet, from the start. */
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
        start.click("btnSendThisNFT")
    }

    @Test
    fun j83SendAnNftToAnotherClientByEmailAndItLeavesTheWallet() {
        sendByEmail("8", "dora@example.com")
        start.click("btnConfirmTransfer")
        assertTrue(start.texts().toString(), "Your transaction was successful" in start.texts())
        assertTrue(WalletApi.nftNames("U10004").toString(), "Mynah" in WalletApi.nftNames("U10004"))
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
}
