/*
 * Codec for STRING values: write stores the string on the PromoItem, ignoring the error sink and
 * flag, and read returns the next string and then advances the item.
 */
package org.tornetix.shue.kina;

final class StringSerializer
        extends ValueCodecs.Codec {

    StringSerializer() {
        super(null);
    }

    @Override
    protected void write(ErrorSink errors, boolean flag, PromoItem item, String value) {
        item.writeString(value);
    }

    @Override
    protected String read(PromoItem item) {
        String value = item.readString();
        item.advance();
        return value;
    }

    @Override
    protected ValueType getValueType() {
        return ValueType.STRING;
    }
}
