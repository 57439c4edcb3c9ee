package app.state

import activityresult.CallbackAndContract
import activityresult.ComponentResultRegistry
import activityresult.ResultCallback
import activityresult.ResultContract
import activityresult.ResultParcel
import activityresult.ResultRegistration
import activityresult.ResultRegistry
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import kotlin.random.Random

class SavedValueRegistrar(
    val holder: SendAction,
    registry: ComponentResultRegistry,
    val key: String,
    val saver: ResultContract,
    val valueState: State<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    val registry: ResultRegistry = registry

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val valGetter = ResultCallback(valueState)
        val reg = registry
        val k = key
        // Ids are assigned once per key; reg.rcToKey maps id to key and reg.keyToRc maps key to id, so both
        // must be updated together.
        if (reg.keyToRc[k] == null) {
            // Pick a random id at or above 0x10000 that is not taken yet
            var id = Random.nextInt(0x7FFF0000) + 0x10000
            // nextInt(0x7FFF0000) + 0x10000 gives 0x10000 to 0x7FFFFFFF, so the sum never
            // overflows Int; redraw until the id is unused.
            while (id in reg.rcToKey) {
                id = Random.nextInt(0x7FFF0000) + 0x10000
            }
            reg.rcToKey[id] = k
            reg.keyToRc[k] = id
        }
        reg.keyToCallback[k] = CallbackAndContract(valGetter, saver)
        // Each source is removed once consumed, so it is applied only once; a saved parcel is
        // applied after any pending value.
        if (k in reg.parsedPendingResults) {
            val pendingValue = reg.parsedPendingResults[k]
            reg.parsedPendingResults.remove(k)
            valGetter.onActivityResult(pendingValue)
        }
        val savedParcel = reg.pendingResults.getParcelable<ResultParcel>(k)
        if (savedParcel != null) {
            reg.pendingResults.remove(k)
            valGetter.onActivityResult(saver.parseResult(savedParcel.resultCode, savedParcel.data))
        }
        holder.registration = ResultRegistration(reg, k, saver)
        return ValueDisposer(holder, 0)
    }
}
