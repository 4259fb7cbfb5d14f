package it.galvenex.sl.constants

abstract class SupportedLanguages {
    companion object {
        /**
         * The list is mutable and shared, so any change is seen by every reader.
         */
        val languages = arrayListOf("en", "fr", "it", "ar")

        // The call form some callers use for the same list.
        @JvmName("obtainLanguages") fun getLanguages(): ArrayList<String> = languages
    }
}
