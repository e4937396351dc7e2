package org.tornetix.shue.kina;

/** One entry of a field vector: a name/value pair tagged with its ValueType or EntryType */
final class KeyValue {
    /**
     * Typed Enum<?> so one entry can carry a ValueType or an EntryType.
     */
    final Enum<?> type;
    /**
     * Null for entries made by ValueFactory, which keep only the value.
     */
    final String name;
    final String value;

    KeyValue(Enum<?> type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
