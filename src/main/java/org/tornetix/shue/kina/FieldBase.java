package org.tornetix.shue.kina;

import java.io.IOException;
import java.util.Vector;

/** Converts one field of an item to a value entry of a vector and back */
abstract class FieldBase {
    /** Name of the codec in error reports; null means the name of the value type */
    private final String label;

    FieldBase(String label) {
        this.label = label;
    }

    /** Moves the field from the item to the vector */
    public abstract void readFields(PromoItem source, Vector accumulator, ValueFactory valueFactory)
        throws IOException;

    /** Sets the field of the item from its entry in the vector */
    public abstract void writeFields(ErrorSink sink, boolean strict, PromoItem destination, Vector fields)
        throws PromoError;

    /** The first entry of the type with a value; an entry without value is malformed */
    protected final KeyValue findField(ErrorSink sink, boolean strict, Vector fields, ValueType type)
        throws PromoError {
        for (int i = 0; i < fields.size(); i++) {
            KeyValue field = (KeyValue) fields.get(i);
            if (field.type != type) {
                continue;
            } else if (null != field.value) {
                return field;
            }

            String name = (null != label) ? label : type.toString();
            // strict throws at the first malformed entry; otherwise it is reported if sink is
            // non-null and the search goes on.
            if (strict) {
                throw new PromoError("Malformed entry: " + name);
            } else if (null != sink) {
                sink.report("Malformed entry", name);
            }
        }
        // Null when no entry of the type has a value; writeFields then leaves the field as it is.
        return null;
    }

    static abstract class GenreBase extends FieldBase {
        GenreBase(String label) {
            super(label);
        }
    }

    /** A field kept as one string */
    static abstract class TextBase extends FieldBase {
        TextBase(String label) {
            super(label);
        }

        protected abstract void writeField(ErrorSink sink, boolean strict, PromoItem destination, String field);

        protected abstract String readField(PromoItem source);

        protected abstract ValueType getValueType();

        @Override
        public final void readFields(PromoItem source, Vector accumulator, ValueFactory valueFactory) {
            String value = readField(source);
            if (null != value) {
                // A null value adds no entry, so a later writeFields finds none and keeps the
                // destination's field.
                accumulator.add(valueFactory.create(getValueType(), value));
            }
        }

        @Override
        public final void writeFields(ErrorSink sink, boolean strict, PromoItem destination, Vector fields)
            throws PromoError {
            KeyValue field = findField(sink, strict, fields, getValueType());
            if (null != field) {
                writeField(sink, strict, destination, field.value);
            }
        }
    }
}
