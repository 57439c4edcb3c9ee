/*
 * Draws a one-line search row: a fixed-size grey search icon, a small gap, then a text field that
 * shows and edits the shared query state. That state is the only link to the caller. The field
 * reads its current value on each recomposition. Its change handler and its decoration both
 * receive the same state object.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ContactSearchField(private val queryState: MutableState<String>) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF8E8E93)
            )
            Spacer(Modifier.width(8.dp))

            // The weight of 1 gives the field all the width left after the icon and spacer.
            // Remember keeps one change handler across recompositions instead of building a new
            // one each time.
            BasicTextField(
                value = queryState.value,
                onValueChange = remember { StateStringSetter(queryState, 3) },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                singleLine = true,
                decorationBox = { innerTextField -> SearchFieldDecoration(queryState, innerTextField) }
            )
        }
    }
}
