/*
 * Draws a horizontal row of three equally sized circular floating action buttons with shared
 * spacing, container color and elevation, each filled from a ButtonSlots content slot. The first
 * two buttons' clicks go through StateSetterLambda objects that wrap the two injected states with
 * codes 1 and 2. The third button gets the shared EmptyAction.EMPTY_ACTION_1 handler.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FabRowContent(private val firstState: MutableState<Boolean>, private val secondState: MutableState<Boolean>) {
  @Composable
  operator fun invoke() {
    // Spacing of 16dp separates the buttons, and the bottom padding lifts the row off the edge
    // below it.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top, modifier = Modifier.padding(bottom = 16.dp)) {
      // remember builds the handler on first composition and hands back the same object on later
      // recompositions, so the button gets a stable onClick.
      FloatingActionButton(onClick = remember { StateSetterLambda(firstState, 1) }, modifier = Modifier.size(56.dp), shape = CircleShape, containerColor = Color(4280032286), elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 6.dp, pressedElevation = 12.dp), content = ButtonSlots.firstFabContent)
      FloatingActionButton(onClick = remember { StateSetterLambda(secondState, 2) }, modifier = Modifier.size(56.dp), shape = CircleShape, containerColor = Color(4280032286), elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 6.dp, pressedElevation = 12.dp), content = ButtonSlots.secondFabContent)
      // The handler is a shared constant, so it needs no remember.
      FloatingActionButton(onClick = EmptyAction.EMPTY_ACTION_1, modifier = Modifier.size(56.dp), shape = CircleShape, containerColor = Color(4280032286), elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 6.dp, pressedElevation = 12.dp), content = ButtonSlots.thirdFabContent)
    }
  }
}
