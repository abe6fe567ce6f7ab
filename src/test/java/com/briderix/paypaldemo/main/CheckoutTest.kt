/*
 * Drives the app end to end under Robolectric through MainActivity's Compose UI, one test per
 * payment path. Tests click and read visible text, and check the coordinator's state read from the
 * activity's ViewModelProvider. PayPalStandIn.paid switches both clients between a failure and a
 * fresh order id. Every test is reset to unpaid afterwards, so each one starts unpaid.
 */
package com.briderix.paypaldemo.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.briderix.paypaldemo.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import paypal.PayPalStandIn

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun unpaid() {
        PayPalStandIn.paid = false
    }

    private fun state() =
        ViewModelProvider(rule.activity)[CheckoutCoordinatorViewModel::class.java].checkoutState.value

    private fun show(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertIsDisplayed() }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, so the saved PNG of the cart is a
     * usable image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startShowsCart() {
        // $12.50 confirms the first item is selected by default.
        show("Coffee mug", "T-shirt", "Notebook", "$12.50", "Pay with PayPal", "Pay with card", "Pay with link")
        val window = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/cart.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun payPalUnpaidShowsMessageAndPaidCompletesOrder() {
        click("Pay with PayPal")
        // While unpaid, the PayPal error shows in a dialog, and OK must clear it and return the
        // state to Idle.
        rule.onNodeWithText("Payment not made", substring = true).assertIsDisplayed()
        click("OK")
        rule.onNodeWithText("Payment not made", substring = true).assertDoesNotExist()
        assertEquals(CheckoutState.Idle, state())

        PayPalStandIn.paid = true
        click("Pay with PayPal")
        // The shown id must match the one stored in OrderComplete.
        show("Order ID: " + (state() as CheckoutState.OrderComplete).orderId)
        click("Done")
        show("Pay with PayPal")
        assertEquals(CheckoutState.Idle, state())
    }

    @Test
    fun cardPaysSelectedAmount() {
        click("T-shirt")
        click("Pay with card")
        show("Pay $25.00 by card")
        // Going back from the card form must return the state to Idle before the second attempt.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals(CheckoutState.Idle, state())

        click("Pay with card")
        // Typed digits are stored raw but shown grouped by the card number transformation.
        rule.onNodeWithText("CARD NUMBER").performTextInput("4242424242")
        show("4242 4242 42")
        click("Pay")
        // While unpaid, the card error appears inline on the form rather than in a dialog.
        rule.onNodeWithText("Payment not made", substring = true).assertIsDisplayed()

        PayPalStandIn.paid = true
        click("Pay")
        rule.onNodeWithText("Order ID: ", substring = true).assertIsDisplayed()
        // The shown id must be real text, not Unknown.
        rule.onNodeWithText("Order ID: Unknown").assertDoesNotExist()
        click("Done")
        show("Pay with card")
    }

    @Test
    fun paymentLinkOpensSettingWithAmountAndReturnShowsAmount() {
        click("T-shirt")
        click("Pay with link")
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The amount is appended as Double text, so 25.00 becomes amount=25.0.
        assertEquals(rule.activity.getString(R.string.payment_link_url) + "?amount=25.0", opened.dataString)

        // One return carries an amount; the other carries none and must show Unknown.
        for ((link, amount) in listOf("?amount=12.50" to "12.50", "" to "Unknown")) {
            val back = Intent(Intent.ACTION_VIEW, Uri.parse("com.briderix.paypaldemo://paymentlink$link"))
            // Checks that the manifest sends the app link to MainActivity before delivering it.
            val routed = rule.activity.packageManager.resolveActivity(back, 0)!!.activityInfo.name
            assertEquals(MainActivity::class.java.name, routed)
            // Delivered on the UI thread like a real new intent.
            rule.runOnUiThread {
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, back)
            }
            show("Amount: $amount")
            click("Done")
            show("Pay with link")
        }
    }

    @Test
    fun hostBridgeOpensUrl() {
        // goWebUrl must start an ACTION_VIEW intent for the given string from any activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        MyPaypalComKot.goWebUrl(host, "http://localhost:8081/pay")
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://localhost:8081/pay", opened.dataString)
    }
}
