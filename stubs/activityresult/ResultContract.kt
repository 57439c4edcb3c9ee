// Stands in for androidx.activity.result.contract.ActivityResultContract.
package activityresult

import android.content.Intent

abstract class ResultContract {
    /**
     * Unlike ActivityResultContract, there is no createIntent and there are no input or output
     * types.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
