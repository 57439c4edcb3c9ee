package app.state

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import kotlin.random.Random

class SavedValueRegistrar(
    val holder: SendAction,
    registry: b.g_2,
    val key: String,
    val saver: a.a_2,
    val valueState: State<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    val registry: e.d_2 = registry

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val valGetter = K1.a_2(valueState)
        val reg = registry
        val k = key
        // Ids are assigned once per key; reg.a maps id to key and reg.b maps key to id, so both
        // must be updated together.
        if (reg.b[k] == null) {
            // Pick a random id at or above 0x10000 that is not taken yet
            var id = Random.nextInt(0x7FFF0000) + 0x10000
            // nextInt(0x7FFF0000) + 0x10000 gives 0x10000 to 0x7FFFFFFF, so the sum never
            // overflows Int; redraw until the id is unused.
            while (id in reg.a) {
                id = Random.nextInt(0x7FFF0000) + 0x10000
            }
            reg.a[id] = k
            reg.b[k] = id
        }
        reg.e[k] = e.c_2(valGetter, saver)
        // Each source is removed once consumed, so it is applied only once; a saved parcel is
        // applied after any pending value.
        if (k in reg.f) {
            val pendingValue = reg.f[k]
            reg.f.remove(k)
            valGetter.a(pendingValue)
        }
        val savedParcel = reg.g.getParcelable<e.a_2>(k)
        if (savedParcel != null) {
            reg.g.remove(k)
            valGetter.a(saver.N(savedParcel.e, savedParcel.f))
        }
        holder.registration = e.b_2(reg, k, saver)
        return ValueDisposer(holder, 0)
    }
}
