/*
 * Formats raw card characters for display by inserting a space before every fourth one, and builds
 * a per-character position table so Compose can move the cursor between raw and displayed text.
 */
package com.briderix.paypaldemo.cardcheckout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the card number in groups of four characters separated by spaces
 */
class CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val sb = StringBuilder()
        // offsetMap[i] holds the displayed position of raw character i.
        val offsetMap = IntArray(original.length)
        var addedSpaces = 0

        for (i in original.indices) {
            // Example: for "12345678", raw index 4 shifts to displayed 5.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ') // Add the space character
                addedSpaces++
            }
            sb.append(original[i])
            offsetMap[i] = i + addedSpaces
        }

        val out = sb.toString()

        return TransformedText(
            AnnotatedString(out),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Offsets at or past the raw end map to the displayed end.
                    return if (offset < original.length) offsetMap[offset] else out.length
                }

                override fun transformedToOriginal(offset: Int): Int {
                    if (offset <= 0) return 0
                    // Returns the first raw index shown at or after the offset, so displayed 4 and
                    // 5 both map to raw 4.
                    return offsetMap.indexOfFirst { it >= offset }.takeIf { it != -1 } ?: original.length
                }
            }
        )
    }
}
