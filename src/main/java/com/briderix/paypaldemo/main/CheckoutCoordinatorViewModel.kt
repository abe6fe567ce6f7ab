/*
 * Each method replaces the single state value. Card checkout and payment-link returns only record
 * where to go, while PayPal checkout runs the client synchronously and stores its order id or
 * error. The init methods must run before their clients are used, since both are lateinit.
 */
package com.briderix.paypaldemo.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.briderix.paypaldemo.cardcheckout.CardPaymentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import paypal.CardClient
import paypal.PayPalWebCheckoutClient

/**
 * Holds the checkout state that CheckoutFlow navigates by, and the PayPal and card clients.
 */
class CheckoutCoordinatorViewModel : ViewModel() {
    private val _checkoutState = MutableStateFlow<CheckoutState>(CheckoutState.Idle)
    val checkoutState: StateFlow<CheckoutState> = _checkoutState

    val cardPaymentViewModel = CardPaymentViewModel()
    private lateinit var payPalClient: PayPalWebCheckoutClient

    fun initializePayPalClient(context: Context) {
        payPalClient = PayPalWebCheckoutClient(context)
    }

    fun initializeCardClient(context: Context) {
        cardPaymentViewModel.cardClient = CardClient(context)
    }

    fun startPayPalCheckout(activity: Activity, amount: Double) {
        // Loading is overwritten within this same call because start returns its result directly.
        _checkoutState.value = CheckoutState.Loading()
        // Success becomes OrderComplete with the order id; a failure without a message falls back
        // to a fixed text.
        _checkoutState.value = payPalClient.start(activity, amount).fold(
            { CheckoutState.OrderComplete(it) },
            { CheckoutState.Error(it.message ?: "PayPal checkout failed") }
        )
    }

    fun startCardCheckout(amount: Double) {
        _checkoutState.value = CheckoutState.CardCheckout(amount)
    }

    fun openPaymentLink(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    // The payment page returns through the app's link, e.g. ...://paymentlink?amount=12.50
    fun handleOnNewIntent(intent: Intent) {
        // Intents without data leave the state unchanged.
        intent.data?.let { _checkoutState.value = CheckoutState.PaymentLinkComplete(it) }
    }

    fun resetState() {
        _checkoutState.value = CheckoutState.Idle
    }
}
