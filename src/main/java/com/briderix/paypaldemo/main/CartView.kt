/*
 * Shows a fixed three-item cart with one item selected and offers three ways to pay. The selected
 * index drives the radio buttons and the amount passed to whichever pay callback is clicked. Each
 * callback therefore gets only the chosen item's price, e.g. 25.0 when T-shirt is picked.
 */
package com.briderix.paypaldemo.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briderix.paypaldemo.R

/**
 * Index 0 is the default selection, so the cart opens on Coffee mug at $12.50.
 */
private val items = listOf(
    Item("Coffee mug", 12.50, R.drawable.item_mug),
    Item("T-shirt", 25.00, R.drawable.item_shirt),
    Item("Notebook", 7.99, R.drawable.item_notebook)
)

@Composable
fun CartView(
    onPayWithPayPal: (selectedAmount: Double) -> Unit,
    onPayWithCard: (selectedAmount: Double) -> Unit,
    onPayWithLink: (selectedAmount: Double) -> Unit
) {
    var selected by rememberSaveable { mutableIntStateOf(0) }
    val amount = items[selected].amount
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Cart", style = MaterialTheme.typography.headlineSmall)
        items.forEachIndexed { index, item ->
            Row(
                Modifier.fillMaxWidth().selectable(index == selected) { selected = index },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null so the whole row, made selectable above, takes the click and the
                // radio only reflects state.
                RadioButton(selected = index == selected, onClick = null)
                // Padding after size keeps the 48dp slot but draws the image in 32dp.
                Image(painterResource(item.imageResId), item.name, Modifier.size(48.dp).padding(8.dp))
                // Weight 1f lets the name take the spare width, pushing the price to the row's
                // end.
                Text(item.name, Modifier.weight(1f))
                Text("$%.2f".format(item.amount))
            }
        }
        Button({ onPayWithPayPal(amount) }, Modifier.fillMaxWidth()) { Text("Pay with PayPal") }
        Button({ onPayWithCard(amount) }, Modifier.fillMaxWidth()) { Text("Pay with card") }
        Button({ onPayWithLink(amount) }, Modifier.fillMaxWidth()) { Text("Pay with link") }
    }
}
