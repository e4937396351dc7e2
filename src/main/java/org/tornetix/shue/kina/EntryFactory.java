package org.tornetix.shue.kina;

/** Creates the entries of one EntryType */
final class EntryFactory {
    private final EntryType type;

    EntryFactory(EntryType type) {
        this.type = type;
    }

    /**
     * Sets both name and value; ValueCodec reads only the name.
     */
    KeyValue createNamed(String name, String value) {
        return new KeyValue(type, name, value);
    }

    /** A value alone is kept as a name without value */
    KeyValue createValue(String value) {
        return new KeyValue(type, value, null);
    }
}
