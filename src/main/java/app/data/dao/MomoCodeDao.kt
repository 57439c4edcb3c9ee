package app.data.dao

import com.milador.android.data.model.MomoCode

/** The merchant code catalogue (`momo_codes`). */
interface MomoCodeDao {
    /** Stores a code, replacing a stored one with the same code. */
    suspend fun insert(momoCode: MomoCode)

    /** Stores the codes that are not stored yet; existing rows are kept. */
    suspend fun insertAll(momoCodes: List<MomoCode>)
}
