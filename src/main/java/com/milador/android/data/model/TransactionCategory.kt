/*
 * Fixed set of kinds that a Transaction's category field can take.
 */
package com.milador.android.data.model

enum class TransactionCategory {
    TRANSFER, AIRTIME, CASH_OUT, CASH_IN, PAYMENT, SALARY, DEPOSIT, WITHDRAWAL, OTHER
}
