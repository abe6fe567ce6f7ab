/*
 * Pairs a name and an amount with an image resource id.
 */
package com.briderix.paypaldemo.main

data class Item(val name: String, val amount: Double, val imageResId: Int)
