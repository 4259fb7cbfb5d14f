/*
 * Holds three Kotlin regexes for password checks: at least eight characters, an uppercase letter
 * and a digit. They are built once in the static block and shared through the INSTANCE singleton.
 */
package it.galvenex.sl.helpers.regex;

import kotlin.text.Regex;

public final class PasswordRules {
    public static final PasswordRules INSTANCE;

    public static final Regex lengthRegex;
    public static final Regex uppercaseRegex;
    public static final Regex digitRegex;
    static {
        INSTANCE = new PasswordRules();
        lengthRegex = new Regex(".{8,}");
        // Only A to Z counts, so accented uppercase letters do not match.
        uppercaseRegex = new Regex("[A-Z]");
        digitRegex = new Regex("\\d");
    }

    private PasswordRules() {
    }

    public Regex getLengthRegex() {
        return lengthRegex;
    }

    public Regex getDigitRegex() {
        return digitRegex;
    }

    public Regex getUppercaseRegex() {
        return uppercaseRegex;
    }
}
