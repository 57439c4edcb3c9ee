/*
 * Service that processes one SMS per start command on an IO coroutine. It fetches its repository
 * and parser from the singleton component in onCreate. Android runs onCreate before the first
 * onStartCommand, so the lateinit fields are set before any launched coroutine reads them.
 */
package com.milador.android.sms

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.sms.service.processSmsCoroutine
import com.milador.android.ServiceCImpl
import com.milador.android.data.repository.TransactionRepository
import com.milador.android.domain.parser.SmsParserManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Records one MoMo SMS per start, handed over by [SmsReceiver] in the [EXTRA_SENDER] and
 * [EXTRA_BODY] extras; each run stops itself through its start id.
 */
class SmsProcessingService : Service() {

    lateinit var transactionRepository: TransactionRepository

    lateinit var smsParserManager: SmsParserManager

    /**
     * Parsing and database work run off the main thread, and onStartCommand returns without
     * waiting for them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Only singleton-level bindings are reachable from the service component.
     */
    override fun onCreate() {
        super.onCreate()
        val component = ServiceComponentManager(this).generatedComponent() as ServiceCImpl
        transactionRepository = component.singletonCImpl.transactionRepositoryProvider.get() as TransactionRepository
        smsParserManager = component.singletonCImpl.smsParserManagerProvider.get() as SmsParserManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra becomes an empty string, so the coroutine never gets null.
        val sender = intent?.getStringExtra(EXTRA_SENDER) ?: ""
        val body = intent?.getStringExtra(EXTRA_BODY) ?: ""
        scope.launch { processSmsCoroutine(this@SmsProcessingService, body, startId, sender) }
        // If the process is killed, the system does not restart the service unless new starts are
        // pending.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_SENDER = "sender"
        const val EXTRA_BODY = "body"
    }
}
