/*
 * Wraps one file as a single form-data part under the given key. The part uses the file's own name
 * and the given media type in a multipart/form-data body.
 */
package app.util

import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object FileUploader {
    fun buildMultipart(file: File, key: String, mediaType: MediaType?): MultipartBody {
        val builder = MultipartBody.Builder()
        val body = file.asRequestBody(mediaType)
        builder.addFormDataPart(key, file.name, body)
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }
}
