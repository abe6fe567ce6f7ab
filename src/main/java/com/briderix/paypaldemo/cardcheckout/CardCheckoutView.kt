/*
 * Renders the card form for an amount and hands payment to CardPaymentViewModel. Fields read and
 * write the view model's state map, so typing recomposes the form. Pay calls pay, which invokes
 * the navigation callback only with a successful order id and otherwise sets the message shown in
 * red.
 */
package com.briderix.paypaldemo.cardcheckout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun CardCheckoutView(
    amount: Double,
    viewModel: CardPaymentViewModel,
    navigateToOrderComplete: (orderId: String) -> Unit
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Pay $%.2f by card".format(amount), style = MaterialTheme.typography.headlineSmall)
        // One field per CardFields entry, labelled by its name with spaces, e.g. CARD NUMBER. Only
        // the card number is shown grouped, as 4242 4242 42, while the map keeps the raw digits.
        CardFields.entries.forEach { field ->
            OutlinedTextField(
                value = viewModel.fields[field].orEmpty(),
                onValueChange = { viewModel.fields[field] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(field.name.replace('_', ' ')) },
                visualTransformation = if (field == CardFields.CARD_NUMBER) CardNumberVisualTransformation()
                    else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        viewModel.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button({ viewModel.pay(amount, navigateToOrderComplete) }, Modifier.fillMaxWidth()) { Text("Pay") }
    }
}
