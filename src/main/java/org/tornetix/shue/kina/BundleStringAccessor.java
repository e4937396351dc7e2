/*
 * Accessor for the STRING value type. A write passes the string to PromoItem.setValue. A read
 * takes getValue and then calls clear on the item.
 */
package org.tornetix.shue.kina;

final class BundleStringAccessor extends ValueAccessors.StringAccessor {

    BundleStringAccessor() {
        super(null);
    }

    @Override protected void write(ErrorSink errorSink, boolean ignored,
            PromoItem item, String val) {
        item.setValue(val);
    }

    @Override protected String read(PromoItem item) {
        String val = item.getValue();
        item.clear();
        return val;
    }

    @Override protected ValueType type() { return ValueType.STRING; }

}
