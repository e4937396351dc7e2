package org.tornetix.shue.kina;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Converts one field of an item to entries of a vector and back */
abstract class EntryCodecs {
    /** Name of the codec in error reports; null means the name of the entry type */
    private final String label;

    EntryCodecs(String label) {
        this.label = label;
    }

    /** The entries of the type with a name; an entry without name is malformed */
    protected final List<KeyValue> parseEntries(ErrorCollector errors, boolean fatal, Vector entries, EntryType type)
        throws PromoError {
        List<KeyValue> values = new ArrayList<KeyValue>();
        for (int i = 0; i < entries.size(); i++) {
            KeyValue entry = (KeyValue) entries.get(i);
            // Entries of other types are skipped without a report.
            if (entry.type != type) {
                continue;
            } else if (null != entry.name) {
                values.add(entry);
                continue;
            }

            String name = (null != label) ? label : type.toString();
            // fatal throws at the first malformed entry; otherwise each is reported and skipped,
            // or dropped if errors is null.
            if (fatal) {
                throw new PromoError("Malformed entry: " + name);
            } else if (null != errors) {
                errors.addError("Malformed entry", name);
            }
        }
        return values;
    }

    /** A field kept as several entries */
    static abstract class ListCodec extends EntryCodecs {
        ListCodec(String label) {
            super(label);
        }

        /** Moves the field from the item to the vector */
        public abstract void write(PromoItem item, Vector entries, EntryFactory valueFactory) throws IOException;

        /** Sets the field of the item from its entries in the vector */
        public abstract void read(ErrorCollector errors, boolean fatal, PromoItem item, Vector entries)
            throws PromoError;
    }

    /** A field kept as one entry */
    static abstract class ValueCodec extends EntryCodecs {
        ValueCodec(String label) {
            super(label);
        }

        protected abstract void read(ErrorCollector errors, boolean fatal, PromoItem item, String value)
            throws PromoError;

        protected abstract String write(PromoItem item);

        protected abstract EntryType getType();

        /** Moves the field from the item to the vector */
        public final void encode(PromoItem item, Vector entries) {
            String value = write(item);
            if (null != value) {
                // A null value adds nothing, so decode later finds no entry and leaves the field
                // as it is.
                entries.add(new EntryFactory(getType()).createValue(value));
            }
        }

        /** Sets the field of the item from its first entry in the vector */
        public final void decode(ErrorCollector errors, boolean fatal, PromoItem item, Vector entries)
            throws PromoError {
            List<KeyValue> values = parseEntries(errors, fatal, entries, getType());
            if (values.size() > 0) {
                // Only the first named entry is used; later ones are ignored, though malformed
                // ones are still reported.
                read(errors, fatal, item, values.get(0).name);
            }
        }
    }
}
