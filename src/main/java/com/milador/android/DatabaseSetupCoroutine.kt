package com.milador.android

import app.typetoken.MerchantSeedRoutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DatabaseSetupCoroutine {

    suspend fun run(app: MilaDorApplication) {
        val context = app.applicationContext
        // Throws if the lateinit database field is not yet assigned.
        val database = app.database

        // MerchantSeedRoutine runs with the application context and database on Dispatchers.IO.
        withContext(
            Dispatchers.IO,
            MerchantSeedRoutine(context, database)
        )
    }
}
