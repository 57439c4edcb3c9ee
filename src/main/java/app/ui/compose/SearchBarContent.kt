/*
 * Draws a centered single-line search field inside a full-width box, with a placeholder shown
 * behind it while the query is empty. The caller holds the text: each edit goes to onQueryChange,
 * and the field displays whatever query is passed back in.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Search bar content
 */
@Composable
fun ColumnScope.SearchBarContent(
    query: String,
    onQueryChange: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // The placeholder and the field are siblings in the Box, so both are centered on top of
        // each other. The placeholder disappears once query has any character, even a single
        // space.
        if (query.length == 0) {
            Text(
                text = "Search Business or Code",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = Color(4287532691)
            )
        }
        // The field keeps no text of its own. If the caller does not feed onQueryChange's value
        // back into query, typed characters will not appear.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = Color(4280032286)
            ),
            singleLine = true
        )
    }
}
