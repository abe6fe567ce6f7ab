// Stand-in for PayPal's Android SDK, which is not served here; PayPal is a payment service and is
// not rebuilt. Both clients answer unpaid. Only test code sets PayPalStandIn.paid, which makes them
// answer paid with a new order id.
package paypal

import android.app.Activity
import android.content.Context
import java.util.UUID

object PayPalStandIn {
    var paid = false

    internal fun answer(): Result<String> =
        if (paid) Result.success(UUID.randomUUID().toString())
        else Result.failure(Exception("Payment not made: PayPal is not reachable from this app."))
}

class CardClient(context: Context) {
    fun approveOrder(amount: Double, card: Collection<String>): Result<String> = PayPalStandIn.answer()
}

class PayPalWebCheckoutClient(context: Context) {
    fun start(activity: Activity, amount: Double): Result<String> = PayPalStandIn.answer()
}
