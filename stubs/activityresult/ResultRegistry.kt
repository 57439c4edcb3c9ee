// Stands in for androidx.activity.result's ActivityResultRegistry with its CallbackAndContract, ActivityResult (ResultParcel) and registered launcher (ResultRegistration).
package activityresult

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class ResultRegistry {
    val rcToKey: MutableMap<Int, String> = LinkedHashMap()
    val keyToRc: MutableMap<String, Int> = LinkedHashMap()
    val keyToCallback: MutableMap<String, CallbackAndContract> = LinkedHashMap()
    val parsedPendingResults: MutableMap<String, Any?> = LinkedHashMap()
    val pendingResults: Bundle = Bundle()
}

class CallbackAndContract(val callback: ResultCallback, val contract: ResultContract)

class ResultParcel(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeParcelable(data, flags)
    }
}

class ResultRegistration(val registry: ResultRegistry, val key: String, val contract: ResultContract) {
    /** Drops every trace of the key from the registry, as ActivityResultRegistry.unregister does. */
    fun unregister() {
        // ActivityResultRegistry keeps the request code while the key is still launched; this stub
        // always drops it.
        registry.keyToRc.remove(key)?.let { registry.rcToKey.remove(it) }
        registry.keyToCallback.remove(key)
        registry.parsedPendingResults.remove(key)
        registry.pendingResults.remove(key)
    }
}
