/*
 * A Hilt application whose onCreate finishes the base setup and then launches, on Dispatchers.IO,
 * a coroutine that runs DatabaseSetupCoroutine; onCreate returns without waiting.
 */
package com.milador.android

import com.milador.android.data.database.MilaDorDatabase
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class MilaDorApplication : HiltApplicationBase() {

    /**
     * DatabaseSetupCoroutine.run reads this lateinit property, so it must be assigned before that
     * read or the read throws.
     */
    lateinit var database: MilaDorDatabase

    override fun onCreate() {
        super.onCreate()
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseSetupCoroutine.run(this@MilaDorApplication)
        }
    }
}
