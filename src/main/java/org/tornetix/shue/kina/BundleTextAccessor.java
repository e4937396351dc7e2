/*
 * Accessor for the TEXT value type. A write passes the string to PromoItem.setText. A read takes
 * getText and then calls clearText on the item.
 */
package org.tornetix.shue.kina;

final class BundleTextAccessor extends ValueAccessors.StringAccessor {

    BundleTextAccessor() {
        super(null);
    }

    @Override protected void write(ErrorSink errorSink,
            boolean ignored, PromoItem model, String val) {
        model.setText(val);
    }

    @Override protected String read(PromoItem model) {
        String val = model.getText();
        model.clearText();
        return val;
    }

    @Override protected ValueType type() { return ValueType.TEXT; }

}
