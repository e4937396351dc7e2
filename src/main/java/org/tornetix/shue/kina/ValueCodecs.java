package org.tornetix.shue.kina;

final class ValueCodecs {
    private ValueCodecs() {
    }

    /** A string field read and written by read/write; the logic is the one of TextBase */
    static abstract class Codec extends FieldBase.TextBase {
        Codec(String label) {
            super(label);
        }

        protected abstract void write(ErrorSink sink, boolean strict, PromoItem item, String value);

        protected abstract String read(PromoItem item);

        /**
         * Both overrides are final and only forward, so subclasses implement write and read alone.
         */
        @Override
        protected final void writeField(ErrorSink sink, boolean strict, PromoItem destination, String field) {
            write(sink, strict, destination, field);
        }

        @Override
        protected final String readField(PromoItem source) {
            return read(source);
        }
    }
}
