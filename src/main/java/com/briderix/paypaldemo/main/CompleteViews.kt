/*
 * Renders the two end-of-checkout screens through one shared layout. Each has a title, a detail
 * line built from the order id or amount, and a Done button that calls the caller's dismiss
 * callback.
 */
package com.briderix.paypaldemo.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * For example, order id abc shows Order ID: abc.
 */
@Composable
fun OrderCompleteView(orderId: String, onDismissComplete: () -> Unit) =
    CompleteView("Order complete", "Order ID: $orderId", onDismissComplete)

/**
 * The amount arrives as text and is shown unformatted, e.g. 12.50.
 */
@Composable
fun PaymentLinkCompleteView(amount: String, onDismissComplete: () -> Unit) =
    CompleteView("Payment link complete", "Amount: $amount", onDismissComplete)

@Composable
private fun CompleteView(title: String, detail: String, onDismissComplete: () -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(detail)
        Button(onClick = onDismissComplete) { Text("Done") }
    }
}
