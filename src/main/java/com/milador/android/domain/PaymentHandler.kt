package com.milador.android.domain

/**
 * Held by the view model; payments themselves are dialled by the USSD routines.
 */
class PaymentHandler
