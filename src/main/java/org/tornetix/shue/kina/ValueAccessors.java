/*
 * A Codec base whose value type comes from an abstract type() method implemented by subclasses.
 */
package org.tornetix.shue.kina;

final class ValueAccessors {
    private ValueAccessors() {
    }

    static abstract class StringAccessor extends ValueCodecs.Codec {
        StringAccessor(String label) {
            super(label);
        }

        protected abstract ValueType type();

        @Override
        protected final ValueType getValueType() {
            return type();
        }
    }
}
