/*
 * Holds a codec base whose final getValueType forwards to valueType, which subclasses implement.
 */
package org.tornetix.shue.kina;

final class Codecs {
    private Codecs() {
    }

    static abstract class Codec extends ValueCodecs.Codec {
        Codec(String label) {
            super(label);
        }

        protected abstract ValueType valueType();

        @Override
        protected final ValueType getValueType() {
            return valueType();
        }
    }
}
