/*
 * Acts as a text field decoration box: it shows a grey placeholder only while the query is empty.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun SearchFieldDecoration(
    searchQuery: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    if (searchQuery.value.length == 0) {
        Text(text = "Search contacts", color = Color(0xFF8E8E93), fontSize = 16.sp)
    }
    // The real input is always drawn, including when the placeholder is visible.
    innerTextField()
}
