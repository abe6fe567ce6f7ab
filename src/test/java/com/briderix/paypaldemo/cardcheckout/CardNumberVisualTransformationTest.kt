package com.briderix.paypaldemo.cardcheckout

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class CardNumberVisualTransformationTest {
    @Test
    fun cursorMapsAroundSpacesBothWays() {
        val shown = CardNumberVisualTransformation().filter(AnnotatedString("4242424242"))
        val mapping = shown.offsetMapping
        assertEquals("4242 4242 42", shown.text.text)
        // start, inside a group, at a group's start (after its space), at the second group's start, end
        assertEquals(listOf(0, 3, 5, 10, 12), listOf(0, 3, 4, 8, 10).map(mapping::originalToTransformed))
        // start, before a space, after it, inside the last group, end
        assertEquals(listOf(0, 4, 4, 9, 10), listOf(0, 4, 5, 11, 12).map(mapping::transformedToOriginal))
    }
}
