package it.galvenex.sl.constants

abstract class SupportedLanguages {
    companion object {
        /**
         * The list is mutable and shared, so any change is seen by every reader.
         */
        val LANGUAGES = arrayListOf("en", "fr", "it", "ar")
    }
}
