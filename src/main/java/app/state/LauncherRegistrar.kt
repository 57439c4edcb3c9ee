/*
 * Runs as a disposable-effect body that registers a result launcher under key in a ResultRegistry.
 * It gives the key a unique numeric id, stores the callback and contract, and immediately delivers
 * any result already waiting for the key. It then records the registration in holder and returns a
 * LauncherDisposer for that holder.
 */
package app.state

import activityresult.CallbackAndContract
import activityresult.ResultCallback
import activityresult.ResultContract
import activityresult.ResultParcel
import activityresult.ResultRegistration
import activityresult.ResultRegistry
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import kotlin.random.Random

class LauncherRegistrar(
    val holder: LauncherHolder,
    registry: ResultRegistry,
    val key: String,
    val contract: ResultContract,
    val currentOnResult: State<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    val registry: ResultRegistry = registry

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = ResultCallback(currentOnResult)
        // Ids are assigned once per key; rcToKey maps id to key and keyToRc maps key to id, so both
        // must be updated together.
        if (registry.keyToRc[key] == null) {
            // Pick a random id at or above 0x10000 that is not taken yet
            var id = Random.nextInt(0x7FFF0000) + 0x10000
            // Redraws until it finds an id that no other key holds.
            while (id in registry.rcToKey) {
                id = Random.nextInt(0x7FFF0000) + 0x10000
            }
            registry.rcToKey[id] = key
            registry.keyToRc[key] = id
        }
        // Replaces any callback stored earlier for the same key, so only the latest registration
        // receives results.
        registry.keyToCallback[key] = CallbackAndContract(callback, contract)
        if (key in registry.parsedPendingResults) {
            // The key is removed before delivery, so the result reaches a callback only once; a
            // stored null is still delivered, because presence is checked with `in`.
            val pendingValue = registry.parsedPendingResults[key]
            registry.parsedPendingResults.remove(key)
            callback.onActivityResult(pendingValue)
        }
        // A parcel saved in the pendingResults bundle is turned into a value by this contract's
        // parseResult; both this and the parsed result above can be delivered in the same call.
        val savedParcel = registry.pendingResults.getParcelable<ResultParcel>(key)
        if (savedParcel != null) {
            registry.pendingResults.remove(key)
            callback.onActivityResult(contract.parseResult(savedParcel.resultCode, savedParcel.data))
        }
        holder.registration = ResultRegistration(registry, key, contract)
        return LauncherDisposer(holder, 0)
    }
}
