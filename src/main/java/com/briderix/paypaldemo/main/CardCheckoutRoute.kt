/*
 * Renders the card checkout destination: the amount comes from the back-stack arguments, payment
 * runs through the coordinator's card view model, and success navigates to the order-complete
 * route carrying the order id.
 */
package com.briderix.paypaldemo.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.briderix.paypaldemo.cardcheckout.CardCheckoutView

class CardCheckoutRoute(
    private val navController: NavHostController,
    private val coordinator: CheckoutCoordinatorViewModel
) : @Composable  (
    AnimatedContentScope,
    NavBackStackEntry,
) -> Unit {
        @Composable
        override fun invoke(
            scope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            // Read during composition, so the disposal check tests the entry that sat beneath this
            // screen at that point, not the back stack at disposal time.
            val previousBackStackEntry = navController.previousBackStackEntry;
            // Leaving this screen back to the cart resets the checkout state
            DisposableEffect(Unit) {
                onDispose {
                    if (previousBackStackEntry?.destination?.route == "cart") {
                        coordinator.resetState()
                    }
                }
            }
            val amountString = navBackStackEntry.arguments?.getString("amount") ?: "0.0"
            // A missing or non-numeric argument such as "abc" yields 0.0.
            val amount = amountString.toDoubleOrNull() ?: 0.0

            CardCheckoutView(
                amount = amount,
                viewModel = coordinator.cardPaymentViewModel,
                navigateToOrderComplete = { orderId -> navController.navigate("orderComplete/$orderId") }
            )
        }
    }
