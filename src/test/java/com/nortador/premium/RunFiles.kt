/*
 * Test helpers for Robolectric runs. make builds a file's bytes from its name and a text. answer
 * takes the next request for a result the activity recorded and branches on its intent action. For
 * camera and picked files it writes make's bytes and registers an input stream on the URI; for
 * create-document it registers an output stream. It then delivers RESULT_OK, and only the
 * create-document branch hands the file back.
 */
package com.nortador.premium

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

/**
 * Files a run makes to answer the app's pickers and camera: by the name's type a small PDF, a PNG
 * or a JPEG photo carrying [text] (the images in their own text field: a PNG tEXt chunk, a JPEG
 * comment), any other name the text itself; a text that is a number gives a PDF of that many bytes.
 *
 * [answer] hands such a file to the activity the app started for a result, as Android's picker or
 * camera would: a picked file is [file]; a photo is written where the camera was told; a place to
 * save is [file] made empty, and is returned so its content can be read once the app wrote it.
 */
object RunFiles {
    fun answer(activity: Activity, file: File, text: String): File? {
        val shadow = shadowOf(activity)
        val resolver = shadowOf(activity.contentResolver)
        // nextStartedActivityForResult consumes the recorded request, so a second call answers the
        // next one; with none pending the run stops with an error.
        val intent = shadow.nextStartedActivityForResult?.intent ?: error("Appen väntar inte på någon fil")
        return when (intent.action) {
            MediaStore.ACTION_IMAGE_CAPTURE -> {
                @Suppress("DEPRECATION")
                val photo = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                File(photo.path!!).writeBytes(make(file.name, text))
                resolver.registerInputStreamSupplier(photo) { FileInputStream(photo.path!!) }
                // The result intent is empty because the photo is already where the app asked;
                // null tells the caller there is nothing to read back.
                shadow.receiveResult(intent, Activity.RESULT_OK, Intent())
                null
            }
            Intent.ACTION_CREATE_DOCUMENT -> {
                // The file is created empty, so it exists and holds nothing even if the app never
                // opens the output stream.
                file.writeBytes(ByteArray(0))
                resolver.registerOutputStreamSupplier(Uri.fromFile(file)) { FileOutputStream(file) }
                shadow.receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                file
            }
            else -> {
                // Any other action, such as open-document, is answered as a picked file holding
                // make's bytes.
                file.writeBytes(make(file.name, text))
                resolver.registerInputStreamSupplier(Uri.fromFile(file)) { FileInputStream(file) }
                shadow.receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                null
            }
        }
    }

    fun make(name: String, text: String): ByteArray {
        // A numeric text ignores the name's type. copyOf pads with zeros or cuts: "20" gives the
        // 9-byte header plus 11 zero bytes, and "4" gives just "%PDF". A negative number makes
        // copyOf throw.
        text.toIntOrNull()?.let { size -> return "%PDF-1.4\n".toByteArray().copyOf(size) }
        // The type is the text after the last dot, lowercased; a name with no dot yields the whole
        // name, which usually falls to the plain-text case.
        return when (name.substringAfterLast('.').lowercase()) {
            "pdf" -> "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n% $text\n%%EOF\n".toByteArray()
            "png" -> image("png").let { png ->
                val data = "Comment\u0000$text".toByteArray(Charsets.ISO_8859_1)
                // As the PNG format requires, the CRC covers the chunk type and data but not the
                // length.
                val crc = CRC32().apply { update("tEXt".toByteArray()); update(data) }.value.toInt()
                // The chunk is a 4-byte big-endian length, a 4-byte type, the data and a 4-byte
                // CRC, hence 12 extra bytes; for the text "ab" the data is 10 bytes and the chunk
                // 22. Offset 33 below is the 8-byte signature plus IHDR's 25 bytes.
                val chunk = ByteBuffer.allocate(12 + data.size).putInt(data.size).put("tEXt".toByteArray()).put(data).putInt(crc).array()
                // After the signature and the IHDR chunk.
                png.copyOfRange(0, 33) + chunk + png.copyOfRange(33, png.size)
            }
            "jpg", "jpeg" -> image("jpg").let { jpeg ->
                val data = text.toByteArray(Charsets.UTF_8)
                // The COM marker FF FE is followed by a big-endian length that counts its own 2
                // bytes, so a 5-byte text gives 00 07. The field holds at most 65535, so texts up
                // to 65533 bytes fit.
                val segment = byteArrayOf(0xFF.toByte(), 0xFE.toByte(), ((data.size + 2) shr 8).toByte(), (data.size + 2).toByte()) + data
                // The segment goes right after the 2-byte SOI marker, ahead of the encoder's own
                // segments.
                jpeg.copyOfRange(0, 2) + segment + jpeg.copyOfRange(2, jpeg.size)
            }
            else -> text.toByteArray()
        }
    }

    private fun image(format: String): ByteArray {
        // A 48×32 picture with a dark row every 8 rows (y = 0, 8, 16, 24) on white gives the
        // encoders real pixels to write.
        val picture = BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 48) for (y in 0 until 32) picture.setRGB(x, y, if (y % 8 == 0) 0x333333 else 0xFFFFFF)
        // ImageIO.write returns false and writes nothing when no writer matches the format; the
        // JDK has writers for png and jpg.
        return ByteArrayOutputStream().also { ImageIO.write(picture, format, it) }.toByteArray()
    }
}
