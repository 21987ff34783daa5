/*
 * A single helper for Robolectric tests: it takes the next recorded request for a result and
 * answers it with RESULT_OK and a file: URI.
 */
package com.nortador.premium

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf

/**
 * Answers the file picker the app has opened (create-document, open-document) with [file], as a
 * person choosing it would: Robolectric's shadows give the activity result, and the content
 * resolver reads and writes the chosen file.
 */
fun answerFilePicker(activity: Activity, file: File) {
    val request = shadowOf(activity).nextStartedActivityForResult ?: error("Ingen filväljare är öppen")
    val uri = Uri.fromFile(file)
    // Each supplier opens a new stream per call, so the app can read the file or write it. With
    // both registered, one helper serves open and create pickers alike.
    shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
    shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
}
