package com.briderix.paypaldemo.cardcheckout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import paypal.CardClient

/**
 * The card form's values, keyed by CardFields, and the payment through the card client.
 */
class CardPaymentViewModel : ViewModel() {
    lateinit var cardClient: CardClient
    val fields = mutableStateMapOf<CardFields, String>()

    // The card client's message when the last payment failed.
    var message by mutableStateOf<String?>(null)
        private set

    fun pay(amount: Double, onPaid: (orderId: String) -> Unit) {
        val result = cardClient.approveOrder(amount, CardFields.entries.map { fields[it].orEmpty() })
        message = result.exceptionOrNull()?.message
        result.onSuccess(onPaid)
    }
}
