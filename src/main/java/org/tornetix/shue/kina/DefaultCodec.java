/*
 * Codec that handles values as plain strings. write stores the value on the item unchanged and
 * ignores errorSink and flag; read returns the item's current string and then advances the item.
 */
package org.tornetix.shue.kina;

final class DefaultCodec extends Codecs.Codec {
    DefaultCodec() {
        super(null);
    }

    @Override
    protected void write(ErrorSink errorSink, boolean flag, PromoItem item, String value) {
        item.writeString(value);
    }

    @Override
    protected String read(PromoItem item) {
        String value = item.readString();
        item.advance();
        return value;
    }

    @Override
    protected ValueType valueType() {
        return ValueType.STRING;
    }
}
