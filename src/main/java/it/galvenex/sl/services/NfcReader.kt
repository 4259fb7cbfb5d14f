package it.galvenex.sl.services

import android.content.ContentValues
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcV
import android.util.Log
import java.io.IOException

class NfcReader {
    fun readTag(tag: Tag, onNFCResult: MessageListener) {

        // Read with NfcV
        val nfc = NfcV.get(tag)
        // Tags without NfcV support clear the message instead of reporting an error.
        if (nfc != null) {
            val COMMAND = byteArrayOf(
                0x02.toByte(),  // flags
                0x23.toByte(),  // Command: 0x23 = Read Multiple Blocks
                0x00.toByte(),  // First block of startBlockNumber
                0x11.toByte()   // Block count
            )
            /* The command specified above says that this command reads the 18 data block of the tag, starting from the 0 block */
            val data: ByteArray?
            try {
                nfc.connect()
                data = nfc.transceive(COMMAND)
                if (data.size < 49) {
                    onNFCResult.clearMessage()
                    return
                }
                // Requires a response of at least 49 bytes. Bytes 9 to 48 become 80 hex chars, of
                // which decodeHex keeps the first 76, i.e. 38 characters.
                val hexString = data.copyOfRange(9, 49).joinToString("") { String.format("%02X", it) }
                onNFCResult.showMessage(decodeHex(hexString))
            } catch (e: IOException) {
                onNFCResult.clearMessage()
                Log.e(ContentValues.TAG, "Error communicating with tag", e)
            } finally {
                nfc.close()
            }
        } else {
            onNFCResult.clearMessage()
        }
    }

    private fun decodeHex(hex: String): String {
        val result = StringBuilder()
        // The bound stops four chars short, so the last two bytes are never decoded.
        for (i in 0 until hex.length - 4 step 2) {
            // Read the first two chars, then skip two positions
            val hexChar = hex.substring(i, i + 2)
            // Each byte maps to the char with that code, e.g. "41" becomes 'A'.
            result.append(hexChar.toInt(16).toChar())
        }
        // Literal question marks are dropped from the decoded text.
        return result.toString().replace("?", "")
    }

    companion object {
        val tagActions = listOf(NfcAdapter.ACTION_TAG_DISCOVERED,
            NfcAdapter.ACTION_TECH_DISCOVERED,
            NfcAdapter.ACTION_NDEF_DISCOVERED
        )
    }
}
