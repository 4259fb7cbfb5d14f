/*
 * Checks that decrypt gives back what encrypt produced for a sample email address, that the stored
 * form differs from the input, and that decrypt returns null for text encrypt never produced.
 */
package it.galvenex.sl.helpers.encryption

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringCipherTest {

    @Test
    fun decryptGivesBackWhatEncryptStored() {
        val stored = StringCipher.encrypt("mario.rossi@example.com")!!

        assertNotEquals("mario.rossi@example.com", stored)
        assertEquals("mario.rossi@example.com", StringCipher.decrypt(stored))
    }

    @Test
    fun textEncryptNeverMadeDecryptsToNull() {
        assertNull(StringCipher.decrypt("bWFyaW8ucm9zc2k="))
    }
}
