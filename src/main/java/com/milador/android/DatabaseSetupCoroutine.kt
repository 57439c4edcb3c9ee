package com.milador.android

import A1.J_2
import app.typetoken.TypeTokenSetup
import kotlinx.coroutines.withContext

object DatabaseSetupCoroutine {

    suspend fun run(app: MilaDorApplication) {
        val context = app.applicationContext
        // Throws if the lateinit database field is not yet assigned.
        val database = app.database

        // TypeTokenSetup runs with the application context and database on J_2.b.
        withContext(
            J_2.b,
            TypeTokenSetup(context, database)
        )
    }
}
