/*
 * Adapts the cart screen to the navigation graph's composable-destination signature; it ignores
 * the animation scope and back-stack entry and forwards the three pay callbacks, each taking the
 * selected amount, straight to the cart view.
 */
package com.briderix.paypaldemo.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class CartRoute(
    private val onPayWithPayPal: (selectedAmount: Double) -> Unit,
    private val onPayWithCard: (selectedAmount: Double) -> Unit,
    private val onPayWithLink: (selectedAmount: Double) -> Unit,
) : @Composable (
    AnimatedContentScope,
    NavBackStackEntry,
) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        CartView(
            onPayWithPayPal = onPayWithPayPal,
            onPayWithCard = onPayWithCard,
            onPayWithLink = onPayWithLink
        )
    }
}
