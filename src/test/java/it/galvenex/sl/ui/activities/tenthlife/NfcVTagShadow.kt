package it.galvenex.sl.ui.activities.tenthlife

import android.nfc.Tag
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A product's NfcV tag as the phone's radio gives it to NfcReader: connect/close succeed and
 * "read multiple blocks" answers with the tag's memory, where the token stands from byte 9,
 * padded with '?'. Tags are made by [tag].
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology")
class NfcVTagShadow {

    @Implementation
    fun connect() {}

    @Implementation
    fun close() {}

    @Implementation
    fun transceive(data: ByteArray, raw: Boolean): ByteArray = memory

    companion object {
        private var memory = ByteArray(0)

        /** A tag whose memory holds [token]; it is what the app reads next. */
        fun tag(token: String): Tag {
            memory = ByteArray(9) + token.padEnd(40, '?').toByteArray()
            return Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(5 /* NfcV */), arrayOf(Bundle()), 0L)
        }
    }
}
