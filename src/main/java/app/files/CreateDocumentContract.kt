/*
 * An activity result contract that asks the system to create a document of a fixed MIME type,
 * using the input string as the suggested file name.
 */
package app.files

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class CreateDocumentContract(private val mimeType: String) : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, input)
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Uri?>? = null

    /**
     * Returns the new document's Uri, or null for any result other than RESULT_OK or when the
     * intent is missing.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
