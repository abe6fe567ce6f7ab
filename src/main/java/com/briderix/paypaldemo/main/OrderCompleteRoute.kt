/*
 * Shows the order-complete destination with the order id from the back-stack arguments, or
 * "Unknown" when that argument is absent.
 */
package com.briderix.paypaldemo.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class OrderCompleteRoute(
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
        val orderId = navBackStackEntry.arguments?.getString("orderId") ?: "Unknown"
        // Dismissing runs the caller's callback first, then pops every screen above the cart entry
        // while keeping the cart on the stack.
        OrderCompleteView(
            orderId = orderId,
            onDismissComplete = {
                onDismissComplete()
                navController.popBackStack("cart", inclusive = false)
            }
        )
    }
}
