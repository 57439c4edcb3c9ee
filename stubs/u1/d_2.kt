// Stands in for kotlin.random's default Random source (d_2.f.a() is Random.Default).
package u1

import kotlin.random.Random

class d_2 {
    fun a(): Random = Random

    companion object {
        @JvmField
        val f = d_2()
    }
}
