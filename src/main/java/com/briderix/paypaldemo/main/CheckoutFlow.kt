/*
 * Maps checkout state to navigation and overlays. A LaunchedEffect keyed on the state navigates to
 * the card form, order-complete or payment-link screen when the state becomes one of those.
 * Loading and Error instead draw a spinner or an error dialog alongside the current screen. The
 * card form gets the coordinator view model obtained here from the composition's owner.
 */
package com.briderix.paypaldemo.main

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

@Composable
fun CheckoutFlow(
    startPayPalCheckout: (amount: Double) -> Unit,
    startCardCheckout: (amount: Double) -> Unit,
    openPaymentLink: (amount: Double) -> Unit,
    checkoutState: CheckoutState,
    onResetCheckout: () -> Unit,
    onAcknowledgeDisplay: () -> Unit,
    modifier: Modifier = Modifier
) {
    val navController = rememberNavController()
    val coordinator: CheckoutCoordinatorViewModel = viewModel()

    // Re-runs when checkoutState differs from the previous key, so recomposing with the same value
    // does not navigate again.
    LaunchedEffect(checkoutState) {
        // Amounts travel as Double text, e.g. cardCheckout/25.0. A link with amount=12.50 routes
        // to paymentLinkComplete?amount=12.50, and one without it routes to plain
        // paymentLinkComplete.
        when (checkoutState) {
            is CheckoutState.CardCheckout -> navController.navigate("cardCheckout/${checkoutState.amount}")
            is CheckoutState.OrderComplete -> navController.navigate("orderComplete/${checkoutState.orderId}")
            is CheckoutState.PaymentLinkComplete -> navController.navigate(
                "paymentLinkComplete" + (checkoutState.uri.getQueryParameter("amount")?.let { "?amount=$it" } ?: "")
            )
            else -> {}
        }
    }

    val cartRoute = CartRoute(startPayPalCheckout, startCardCheckout, openPaymentLink)
    NavHost(navController, startDestination = "cart", modifier = modifier) {
        composable("cart") { cartRoute(this, it) }
        composable("cardCheckout/{amount}") { CardCheckoutRoute(navController, coordinator)(this, it) }
        composable("orderComplete/{orderId}") { OrderCompleteRoute(onResetCheckout, navController)(this, it) }
        // amount is nullable so the link route matches without a query.
        composable("paymentLinkComplete?amount={amount}", listOf(navArgument("amount") { nullable = true })) {
            PaymentLinkCompleteRoute(onResetCheckout, navController)(this, it)
        }
    }

    when (checkoutState) {
        is CheckoutState.Loading -> CircularProgressIndicator()
        is CheckoutState.Error -> AlertDialog(
            onDismissRequest = onAcknowledgeDisplay,
            confirmButton = { TextButton(onClick = onAcknowledgeDisplay) { Text("OK") } },
            text = { Text(checkoutState.message) }
        )
        else -> {}
    }
}
