package com.sydalio.android;

import android.icu.text.PluralRules;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Picks the CLDR plural category of a quantity for a language. A plural "name" is translated per
 * category under the key name[category], e.g. "apples[one]".
 */
public final class PluralRuleUtil {
    public static final Map<Sydalio.PluralRule, String> ruleNames = new EnumMap<>(Sydalio.PluralRule.class);

    static {
        for (Sydalio.PluralRule rule : Sydalio.PluralRule.values()) {
            ruleNames.put(rule, rule.name().toLowerCase(Locale.ROOT));
        }
    }

    private PluralRuleUtil() {
    }

    /**
     * The rules of languageTag (e.g. "pt-BR") are used, or of language when the tag is null.
     */
    public static Sydalio.PluralRule getRule(int quantity, String languageTag, String language) {
        Locale locale = Locale.forLanguageTag(languageTag != null ? languageTag : language);
        String keyword = PluralRules.forLocale(locale).select(quantity);
        return Sydalio.PluralRule.valueOf(keyword.toUpperCase(Locale.ROOT));
    }

    public static Sydalio.PluralRule getRuleForDevice(ALDeviceUtil deviceUtil, int quantity) {
        if (deviceUtil == null) {
            return getRule(quantity, Locale.getDefault().toLanguageTag(), null);
        }
        return getRule(quantity, deviceUtil.getLanguageTag(), deviceUtil.getShortLanguage());
    }
}
