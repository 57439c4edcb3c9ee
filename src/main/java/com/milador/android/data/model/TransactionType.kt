/*
 * Direction of money in a Transaction: received (INCOME) or spent (EXPENSE).
 */
package com.milador.android.data.model

enum class TransactionType {
    INCOME, EXPENSE
}
