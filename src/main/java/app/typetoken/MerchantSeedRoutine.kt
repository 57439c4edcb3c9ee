package app.typetoken

import android.content.Context
import com.google.gson.Gson
import com.milador.android.data.MerchantData
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.MomoCode
import kotlinx.coroutines.CoroutineScope

/**
 * Seeds momo_codes from the bundled merchants.json; the insert keeps rows already stored, so a
 * later start adds nothing.
 */
class MerchantSeedRoutine(
    val context: Context,
    val database: MilaDorDatabase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val merchants: List<MerchantData> = context.assets.open("merchants.json").bufferedReader().use {
            Gson().fromJson(it, TypeCaptureToken().type)
        }
        database.getCodeDao().insertAll(merchants.map { MomoCode(it.code, it.name, it.details) })
    }
}
