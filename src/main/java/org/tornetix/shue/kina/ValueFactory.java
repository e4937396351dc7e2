package org.tornetix.shue.kina;

/** Creates the entries of the value fields: the text is kept as the value */
final class ValueFactory {

    KeyValue create(ValueType type, String value) {
        // The name stays null; the text is kept as the value.
        return new KeyValue(type, null, value);
    }
}
