/*
 * Maps the DEFAULT_TEXT value between a PromoItem and its text form. Reading consumes the value,
 * because readField clears the default text on the source after taking it.
 */
package org.tornetix.shue.kina;

final class DefaultHelper extends FieldBase.TextBase {
    DefaultHelper() {
      super(null);
    }

    @Override
    protected final void writeField(ErrorSink sink, boolean strict, PromoItem destination, String field) {
      destination.setDefaultText(field);
    }

    @Override
    protected final String readField(final PromoItem source) {
      final String value = source.getDefaultText();
      source.clearDefaultText();

      return value;
    }

    @Override
    protected final ValueType getValueType() {
      return ValueType.DEFAULT_TEXT;
    }
  }
