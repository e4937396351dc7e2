/*
 * Round-trips each field codec between a PromoItem and a Vector of entries. The read or encode
 * side moves a field out of the item into one or more entries, and the tests assert that the
 * source field is cleared. The write or decode side fills a fresh PromoItem from those entries.
 * The error tests show both failure modes: with an ErrorCollector and false, a bad value is
 * recorded and skipped; with null and true, it throws PromoError.
 */
package org.tornetix.shue.kina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

public class CodecsTest {

    /**
     * Fails unless exactly one entry was produced, and returns it cast to KeyValue.
     */
    private static KeyValue only(Vector fields) {
        assertEquals(1, fields.size());
        return (KeyValue) fields.get(0);
    }

    /**
     * Stores the genre as "(id)name", leaving out whichever part is null. For example, 13 and
     * "Pop" give "(13)Pop", 13 alone gives "(13)", and "Pop" alone gives "Pop".
     */
    private static PromoItem genreRoundTrip(String name, Integer id, String stored) throws Exception {
        PromoItem item = new PromoItem();
        item.setGenre(name, id);
        Vector fields = new Vector();
        new GenreParser().readFields(item, fields, new ValueFactory());
        assertEquals(stored, only(fields).value);
        // Reading moves the genre out, so the source item's id is null afterwards.
        assertNull(item.getGenreId());
        PromoItem copy = new PromoItem();
        // Passing a null collector with true is the strict mode, which throws on bad input, as
        // invalidGenre shows.
        new GenreParser().writeFields(null, true, copy, fields);
        return copy;
    }

    @Test
    public void genre() throws Exception {
        PromoItem both = genreRoundTrip("Pop", 13, "(13)Pop");
        assertEquals(Integer.valueOf(13), both.getGenreId());
        assertEquals("Pop", both.getGenreName());
        PromoItem id = genreRoundTrip(null, 13, "(13)");
        assertEquals(Integer.valueOf(13), id.getGenreId());
        assertNull(id.getGenreName());
        PromoItem name = genreRoundTrip("Pop", null, "Pop");
        assertNull(name.getGenreId());
        assertEquals("Pop", name.getGenreName());
    }

    @Test
    public void duration() throws Exception {
        PromoItem item = new PromoItem();
        item.setDuration(61L);
        Vector entries = new Vector();
        new DurationCodec().encode(item, entries);
        // 61 seconds are written as 61 × 1000 = "61000", and the number goes in the entry's name
        // rather than its value.
        assertEquals("61000", only(entries).name);
        assertNull(item.getDuration());
        PromoItem copy = new PromoItem();
        new DurationCodec().decode(null, true, copy, entries);
        assertEquals(Long.valueOf(61), copy.getDuration());
    }

    @Test
    public void engineerAndNamedValues() throws Exception {
        PromoItem item = new PromoItem();
        item.setEngineer("Ann");
        item.addNamedValue(new NamedValue("mixer", "Bob"));
        Vector entries = new Vector();
        new EngineerListCodec().write(item, entries, new EntryFactory(EntryType.ENGINEER_LIST));
        // One entry holds the engineer and one holds the single named value.
        assertEquals(2, entries.size());
        PromoItem copy = new PromoItem();
        new EngineerListCodec().read(null, true, copy, entries);
        assertEquals("Ann", copy.getEngineer());
        assertEquals("mixer", copy.getNamedValues().get(0).name);
        assertEquals("Bob", copy.getNamedValues().get(0).value);
    }

    @Test
    public void stringList() throws Exception {
        PromoItem item = new PromoItem();
        item.addString("a");
        item.addString("b");
        Vector entries = new Vector();
        new StringListCodec().write(item, entries, new EntryFactory(EntryType.STRING_LIST));
        // Writing empties the item's string list, so the copy proves the order a, b came back from
        // the entries alone.
        assertEquals(0, item.getStrings().size());
        PromoItem copy = new PromoItem();
        new StringListCodec().read(null, true, copy, entries);
        assertEquals("[a, b]", copy.getStrings().toString());
    }

    /**
     * Shared by the single-entry text codecs: it expects exactly one entry of the given type
     * holding "x", then decodes that entry into a new item.
     */
    private static PromoItem textRoundTrip(FieldBase codec, PromoItem item, ValueType type) throws Exception {
        Vector fields = new Vector();
        codec.readFields(item, fields, new ValueFactory());
        assertEquals(type, only(fields).type);
        assertEquals("x", only(fields).value);
        PromoItem copy = new PromoItem();
        codec.writeFields(null, true, copy, fields);
        return copy;
    }

    @Test
    public void stringValues() throws Exception {
        // Both of these codecs carry the value set by writeString and return it through
        // readString.
        FieldBase[] buffered = {new StringSerializer(), new DefaultCodec()};
        for (int i = 0; i < buffered.length; i++) {
            PromoItem item = new PromoItem();
            item.writeString("x");
            assertEquals("x", textRoundTrip(buffered[i], item, ValueType.STRING).readString());
        }

        // One item is reused for the three accessors; each round trip checks only its own field on
        // its fresh copy.
        PromoItem item = new PromoItem();
        item.setValue("x");
        assertEquals("x", textRoundTrip(new BundleStringAccessor(), item, ValueType.STRING).getValue());
        item.setText("x");
        assertEquals("x", textRoundTrip(new BundleTextAccessor(), item, ValueType.TEXT).getText());
        item.setDefaultText("x");
        assertEquals("x", textRoundTrip(new DefaultHelper(), item, ValueType.DEFAULT_TEXT).getDefaultText());
    }

    @Test
    public void invalidDuration() throws Exception {
        Vector entries = new Vector();
        entries.add(new EntryFactory(EntryType.DURATION).createValue("abc"));
        ErrorCollector errors = new ErrorCollector();
        PromoItem item = new PromoItem();
        new DurationCodec().decode(errors, false, item, entries);
        // In lenient mode the non-numeric text is reported word for word, and the duration stays
        // null instead of failing.
        assertEquals("[Invalid duration value: abc]", errors.errors.toString());
        assertNull(item.getDuration());
        try {
            new DurationCodec().decode(null, true, item, entries);
            fail();
        } catch (PromoError expected) {
        }
    }

    @Test
    public void invalidGenre() throws Exception {
        Vector fields = new Vector();
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so the id cannot be parsed.
        fields.add(new ValueFactory().create(ValueType.GENRE, "(99999999999)Pop"));
        ErrorCollector errors = new ErrorCollector();
        PromoItem item = new PromoItem();
        new GenreParser().writeFields(errors, false, item, fields);
        assertEquals("[Invalid genre value: (99999999999)Pop]", errors.errors.toString());
        assertNull(item.getGenreId());
        // Only the id is dropped; the name after the parentheses is still applied.
        assertEquals("Pop", item.getGenreName());
        try {
            new GenreParser().writeFields(null, true, item, fields);
            fail();
        } catch (PromoError expected) {
        }
    }
}
