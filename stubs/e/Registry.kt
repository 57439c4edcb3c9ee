// Stands in for androidx.activity.result's ActivityResultRegistry (d_2) with its CallbackAndContract (c_2), ActivityResult (a_2) and registered launcher (b_2).
package e

import K1.a_2 as ResultCallback
import a.a_2 as Contract
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

open class d_2 {
    val a: MutableMap<Int, String> = LinkedHashMap()
    val b: MutableMap<String, Int> = LinkedHashMap()
    val e: MutableMap<String, c_2> = LinkedHashMap()
    val f: MutableMap<String, Any?> = LinkedHashMap()
    val g: Bundle = Bundle()
}

class c_2(val callback: ResultCallback, val contract: Contract)

class a_2(val e: Int, val f: Intent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(e)
        dest.writeParcelable(f, flags)
    }
}

class b_2(val registry: d_2, val key: String, val contract: Contract) {
    /** Drops every trace of the key from the registry, as ActivityResultRegistry.unregister does. */
    fun unregister() {
        registry.b.remove(key)?.let { registry.a.remove(it) }
        registry.e.remove(key)
        registry.f.remove(key)
        registry.g.remove(key)
    }
}
