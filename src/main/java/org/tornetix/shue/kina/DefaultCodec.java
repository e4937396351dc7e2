package org.tornetix.shue.kina;

final class DefaultCodec extends Codecs.Codec {
    DefaultCodec() {
        super(null);
    }

    @Override
    protected void write(ErrorSink errorSink, boolean flag, PromoItem configNode, String value) {
        configNode.writeString(value);
    }

    @Override
    protected String read(PromoItem configNode) {
        String value = configNode.readString();
        configNode.advance();
        return value;
    }

    @Override
    protected ValueType valueType() {
        return ValueType.STRING;
    }
}
