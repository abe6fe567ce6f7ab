/*
 * Shows the payment-link completion destination; the amount argument is passed through as an
 * unparsed string, or "Unknown" when absent.
 */
package com.briderix.paypaldemo.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class PaymentLinkCompleteRoute(
    private val onDismissComplete: () -> Unit,
    private val navController: NavHostController
): @Composable (
    AnimatedContentScope,
    NavBackStackEntry,
) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val amount = navBackStackEntry.arguments?.getString("amount") ?: "Unknown"
        // On dismissal the callback runs before popping back to the cart entry, which stays on the
        // stack because inclusive is false.
        PaymentLinkCompleteView(
            amount = amount,
            onDismissComplete = {
                onDismissComplete()
                navController.popBackStack("cart", inclusive = false)
            }
        )
    }
}
