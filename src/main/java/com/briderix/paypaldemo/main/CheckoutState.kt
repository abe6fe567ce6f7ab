package com.briderix.paypaldemo.main

import android.net.Uri

// Represents the different states of the checkout process.
sealed class CheckoutState {
    object Idle : CheckoutState()
    data class Loading(val message: String = "Loading...") : CheckoutState()
    data class Error(val message: String) : CheckoutState()
    data class OrderComplete(val orderId: String) : CheckoutState()

    /**
     * Carries the amount picked in the cart so the card screen can charge that same value.
     */
    data class CardCheckout(val amount: Double) : CheckoutState()
    data class PaymentLinkComplete(val uri: Uri) : CheckoutState() // Payment Link Complete
}
