/*
 * Hosts the checkout screen in Compose and connects its actions to CheckoutCoordinatorViewModel.
 * On each recomposition it reads the view model's checkoutState and passes it down to CheckoutFlow
 * along with the action callbacks. CheckoutFlow renders that state and invokes the callbacks. The
 * PayPal and card callbacks set up their client with the application context just before starting
 * a checkout. Intents delivered to the running activity go to the same view model, so anything
 * they carry updates the shared state the UI is collecting.
 */
package com.briderix.paypaldemo.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.briderix.paypaldemo.R
import com.briderix.paypaldemo.ui.theme.PayPalDemoTheme

class MainActivity : ComponentActivity() {
    /**
     * Obtained through viewModels(), so the instance outlives configuration changes and its
     * checkout state survives activity recreation.
     */
    private val coordinatorViewModel: CheckoutCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PayPalDemoTheme {
                Scaffold { innerPadding ->
                    // Collect the current state from the ViewModel
                    val checkoutState by coordinatorViewModel.checkoutState.collectAsState()

                    // Client setup runs on every tap, immediately before the checkout call, so it
                    // always precedes startPayPalCheckout; the activity itself is also handed
                    // over.
                    val startPayPalCheckout: (amount: Double) -> Unit = { amount ->
                        coordinatorViewModel.initializePayPalClient(applicationContext)
                        coordinatorViewModel.startPayPalCheckout(
                            this, amount
                        )
                    }

                    val startCardCheckout: (amount: Double) -> Unit = { amount ->
                        coordinatorViewModel.initializeCardClient(applicationContext)
                        coordinatorViewModel.startCardCheckout(
                            amount
                        )
                    }

                    // Appends the amount as a query parameter to the URL string resource; for
                    // example, 12.5 becomes amount=12.5 on the built Uri.
                    val openPaymentLink: (amount: Double) -> Unit = { amount ->
                        val paymentLinkUri = Uri.parse(getString(R.string.payment_link_url))
                            .buildUpon().appendQueryParameter("amount", amount.toString()).build()
                        coordinatorViewModel.openPaymentLink(
                            this, paymentLinkUri
                        )
                    }

                    val onResetCheckout: () -> Unit = {
                        coordinatorViewModel.resetState()
                    }

                    // Both onResetCheckout and onAcknowledgeDisplay call resetState, so dismissing
                    // a shown result clears the state exactly like an explicit reset.
                    CheckoutFlow(
                        startPayPalCheckout = startPayPalCheckout,
                        startCardCheckout = startCardCheckout,
                        openPaymentLink = openPaymentLink,
                        checkoutState = checkoutState,
                        onResetCheckout = onResetCheckout,
                        onAcknowledgeDisplay = { coordinatorViewModel.resetState() },
                        modifier = Modifier.padding(innerPadding)
                    )
                }
            }
        }
    }

    /**
     * Forwards intents that reach this existing activity instance to the view model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        coordinatorViewModel.handleOnNewIntent(intent)
    }
}
