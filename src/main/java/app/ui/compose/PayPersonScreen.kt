package app.ui.compose

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.state.PermissionRequestHost
import com.milador.android.data.model.Contact
import com.milador.android.ui.TestViewModel

/** Search-field onValueChange: writes the typed text into the state. */
class StateStringSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** READ_CONTACTS state for the contacts button; a refusal shows the rationale flag. */
@Composable
fun rememberContactsPermissionState(): ContactsPermissionState {
    val context = LocalContext.current
    val granted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
    }
    val rationale = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(IgnoreBooleanAction.IGNORE_BOOLEAN, granted, rationale, 1)
    )
    return ContactsPermissionState(granted.value, rationale.value, PermissionRequester(PermissionRequestHost(launcher), 1), StateSetterLambda(rationale, 0))
}

/**
 * The dark contacts list over the pay-person dialog. The search text narrows the loaded contacts
 * by name or number; a tap hands the contact to [onPick].
 */
@Composable
fun contactPicker(viewModel: TestViewModel, onPick: (Contact) -> Unit, onClose: () -> Unit) {
    val contacts = viewModel.contacts.collectAsState().value
    val loading = viewModel.loadingState.collectAsState().value
    val query = remember { mutableStateOf("") }
    val filtered = contacts.filter { it.name.contains(query.value, ignoreCase = true) || it.phoneNumber.contains(query.value) }
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.padding(24.dp).fillMaxWidth().heightIn(max = 520.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1C1C1E))
        ) {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                MoreScreenSlots.selectContactTitle(this)
                IconButton(onClick = onClose) { CloseIconContent() }
            }
            with(ContactSearchField(query)) { invoke() }
            if (loading) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center, content = MoreScreenSlots.whiteLoadingIndicator)
            } else {
                @Suppress("UNCHECKED_CAST")
                val key = ItemKeyLookup(filtered, 0) as (Int) -> Any
                LazyColumn {
                    items(filtered.size, key = key) { LazyItemsContent(2, filtered, onPick)(this, it) }
                }
            }
        }
    }
}
