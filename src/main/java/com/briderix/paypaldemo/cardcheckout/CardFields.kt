package com.briderix.paypaldemo.cardcheckout

/**
 * checkout field identifiers
 */
enum class CardFields {
    CARD_NUMBER,
    EXPIRATION_DATE,
    CVV
}
