/*
 * Wraps one payment report as an object; invoking it makes the trackPayment call with the stored
 * values, as AnalyticsTest does.
 */
package tasks

import com.milador.android.data.repository.AnalyticsRepository

/**
 * Reports one payment: the merchant code or phone number, the name and the amount as typed.
 */
class TrackPaymentTask(
    val repository: AnalyticsRepository,
    val code: String,
    val name: String,
    val amount: String
) {
    suspend operator fun invoke() = repository.trackPayment(code, name, amount)
}
