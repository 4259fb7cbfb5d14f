/*
 * Parses a custom fallback XML into a map from a normalized language tag to the ordered,
 * normalized list of languages to try for it. fromXml walks the pull parser from its current event
 * to the end of the document, fills a new LanguageMapping and always closes the parser.
 * getMappedLanguages then answers lookups from the public mappings map. A read error is logged,
 * and whatever was parsed before it is still returned.
 */
package com.sydalio.android;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom language fallbacks from the XML named by the manifest setting
 * SydalioCustomLanguageFallback: each &lt;language name="de-AT" fallbacks="de-AT,de"/&gt; replaces
 * the languages tried for that tag with the listed ones, in order.
 */
public class LanguageMapping {
    /**
     * Keys and list entries are both normalized with ALDeviceUtil.normalizeLanguageTag, and
     * lookups do not normalize, so callers must pass a tag normalized the same way.
     */
    public final Map<String, List<String>> mappings = new HashMap<>();

    public static LanguageMapping fromXml(XmlResourceParser parser) {
        LanguageMapping mapping = new LanguageMapping();
        try {
            // Starting from getEventType rather than next keeps a START_TAG the parser already
            // sits on from being skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "language".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    String fallbacks = parser.getAttributeValue(null, "fallbacks");
                    // An element lacking either attribute is ignored, and a repeated name replaces
                    // the earlier list. For example, fallbacks=" de-AT, ,de" yields the normalized
                    // de-AT and de, with the blank part dropped.
                    if (name != null && fallbacks != null) {
                        List<String> languages = new ArrayList<>();
                        for (String language : Arrays.asList(fallbacks.split(","))) {
                            if (!language.trim().isEmpty()) {
                                languages.add(ALDeviceUtil.normalizeLanguageTag(language.trim()));
                            }
                        }
                        mapping.mappings.put(ALDeviceUtil.normalizeLanguageTag(name.trim()), languages);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Error 112 - could not read the custom language fallback. %s", e.getMessage(), e);
        } finally {
            parser.close();
        }
        return mapping;
    }

    /**
     * Null when the tag has no mapping.
     */
    public List<String> getMappedLanguages(String languageTag) {
        return languageTag == null ? null : mappings.get(languageTag);
    }
}
