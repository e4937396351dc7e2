/*
 * Holds one promoted item's fields as nullable values and two lists, with setters and clearing
 * methods, plus a small queue of strings. writeString appends to the buffer. readString looks at
 * the entry under the cursor without moving it, and advance moves the cursor on. Reading a
 * sequence therefore takes a readString and then an advance for each entry.
 */
package org.tornetix.shue.kina;

import java.util.ArrayList;
import java.util.List;

/** The item whose fields the codecs move to field vectors and back */
final class PromoItem {
    private String genreName;
    private Integer genreId;
    private Long duration;
    private String engineer;
    private final List<NamedValue> namedValues = new ArrayList<NamedValue>();
    private final List<String> strings = new ArrayList<String>();
    private String defaultText;
    private String text;
    private String value;
    /** Strings written with writeString, read back from the cursor on */
    private final List<String> buffer = new ArrayList<String>();
    private int cursor;

    String getGenreName() {
        return genreName;
    }

    Integer getGenreId() {
        return genreId;
    }

    /**
     * Sets both genre fields together; clearGenre nulls both, and the single setters change one of
     * them.
     */
    void setGenre(String name, Integer id) {
        genreName = name;
        genreId = id;
    }

    void setGenreName(String name) {
        genreName = name;
    }

    void setGenreId(Integer id) {
        genreId = id;
    }

    void clearGenre() {
        genreName = null;
        genreId = null;
    }

    Long getDuration() {
        return duration;
    }

    void setDuration(Long duration) {
        this.duration = duration;
    }

    void clearDuration() {
        duration = null;
    }

    String getEngineer() {
        return engineer;
    }

    void setEngineer(String engineer) {
        this.engineer = engineer;
    }

    void clearEngineer() {
        engineer = null;
    }

    /**
     * Returns the item's own list, so changes a caller makes to it change the item.
     */
    List<NamedValue> getNamedValues() {
        return namedValues;
    }

    void addNamedValue(NamedValue namedValue) {
        namedValues.add(namedValue);
    }

    void clearNamedValues() {
        namedValues.clear();
    }

    /**
     * Returns the item's own list, in the same way as getNamedValues.
     */
    List<String> getStrings() {
        return strings;
    }

    void addString(String string) {
        strings.add(string);
    }

    void clearStrings() {
        strings.clear();
    }

    String getDefaultText() {
        return defaultText;
    }

    void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    void clearDefaultText() {
        defaultText = null;
    }

    String getText() {
        return text;
    }

    void setText(String text) {
        this.text = text;
    }

    void clearText() {
        text = null;
    }

    String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }

    /**
     * Nulls only value; the other fields and lists keep their contents.
     */
    void clear() {
        value = null;
    }

    void writeString(String string) {
        buffer.add(string);
    }

    /** The string at the cursor, or null past the end */
    String readString() {
        // Example: after writeString("a") and writeString("b"), this gives "a", then "b" after one
        // advance, then null after a second; nothing here moves the cursor back.
        return (cursor < buffer.size()) ? buffer.get(cursor) : null;
    }

    void advance() {
        cursor++;
    }
}
