/*
 * Replaces accented Latin-1 letters with plain ASCII letters one character at a time and leaves
 * every other character unchanged.
 */
package org.tornetix.shue.kina;

import java.util.HashMap;
import java.util.Map;

public abstract class TextNormalizer {

    private final static Map<String, String> accentMap;

    static {
        accentMap = new HashMap<String, String>();

        accentMap.put("\u00C0", "a");
        accentMap.put("\u00C1", "a");
        accentMap.put("\u00C2", "a");
        accentMap.put("\u00C3", "a");
        accentMap.put("\u00C4", "a");
        accentMap.put("\u00C5", "a");
        accentMap.put("\u00C6", "ae");
        accentMap.put("\u00C7", "c");
        accentMap.put("\u00C8", "e");
        accentMap.put("\u00C9", "e");
        accentMap.put("\u00CA", "e");
        accentMap.put("\u00CB", "e");
        accentMap.put("\u00CC", "i");
        accentMap.put("\u00CD", "i");
        accentMap.put("\u00CE", "i");
        accentMap.put("\u00CF", "i");
        accentMap.put("\u00D1", "n");
        accentMap.put("\u00D2", "o");
        accentMap.put("\u00D3", "o");
        accentMap.put("\u00D4", "o");
        accentMap.put("\u00D5", "o");
        accentMap.put("\u00D6", "o");
        accentMap.put("\u00D8", "o");
        accentMap.put("\u00D9", "u");
        accentMap.put("\u00DA", "u");
        accentMap.put("\u00DB", "u");
        accentMap.put("\u00DC", "u");
        accentMap.put("\u00DD", "y");

        accentMap.put("\u00E0", "a");
        accentMap.put("\u00E1", "a");
        accentMap.put("\u00E2", "a");
        accentMap.put("\u00E3", "a");
        accentMap.put("\u00E2", "a");
        accentMap.put("\u00E4", "a");
        accentMap.put("\u00E5", "a");
        accentMap.put("\u00E6", "ae");
        accentMap.put("\u00E7", "c");
        accentMap.put("\u00E8", "e");
        accentMap.put("\u00E9", "e");
        accentMap.put("\u00EA", "e");
        accentMap.put("\u00EB", "e");
        accentMap.put("\u00EC", "i");
        accentMap.put("\u00ED", "i");
        accentMap.put("\u00EE", "i");
        accentMap.put("\u00EF", "i");
        accentMap.put("\u00F0", "o");
        accentMap.put("\u00F1", "n");
        accentMap.put("\u00F2", "o");
        accentMap.put("\u00F3", "o");
        accentMap.put("\u00F4", "o");
        accentMap.put("\u00F5", "o");
        accentMap.put("\u00F6", "o");
        accentMap.put("\u00F8", "o");
        accentMap.put("\u00F9", "u");
        accentMap.put("\u00FA", "u");
        accentMap.put("\u00FB", "u");
        accentMap.put("\u00FC", "u");
        accentMap.put("\u00FD", "y");
    }

    /**
     * A null source throws NullPointerException, and an empty source returns an empty string.
     */
    public final static String normalize(String source) {
        StringBuffer buffer = new StringBuffer();
        char[] chars = source.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each char is looked up on its own, so a letter written as a base letter plus a
            // combining mark is not matched and passes through unchanged.
            String key = String.valueOf(chars[i]);
            String replacement = accentMap.get(key);
            if (null != replacement) {
                // The output can be longer than the input, because some replacements have two
                // letters.
                buffer.append(replacement);
            } else {
                buffer.append(chars[i]);
            }
        }

        return buffer.toString();
    }

}
