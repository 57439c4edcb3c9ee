// Stands in for androidx.activity.result.contract.ActivityResultContract (N is parseResult).
package a

import android.content.Intent

abstract class a_2 {
    abstract fun N(resultCode: Int, intent: Intent?): Any?
}
