package it.galvenex.sl.helpers.regex;

import kotlin.text.k;

public final class PasswordRules {
    public static final PasswordRules INSTANCE;

    private static final k lengthRegex;
    private static final k uppercaseRegex;
    private static final k digitRegex;
    static {
        INSTANCE = new PasswordRules();
        // Three separate rules: eight or more characters, an uppercase A-Z letter, and a digit.
        // [A-Z] does not match non-ASCII capitals.
        lengthRegex = new k(".{8,}");
        uppercaseRegex = new k("[A-Z]");
        digitRegex = new k("\\d");
    }

    private PasswordRules() {
    }

    public k getLengthRegex() {
        return lengthRegex;
    }

    public k getDigitRegex() {
        return digitRegex;
    }

    public k getUppercaseRegex() {
        return uppercaseRegex;
    }
}
