/*
 * Converts a PromoItem's genre between its separate id and name fields and a single GENRE text
 * value of the form "(id)name".
 */
package org.tornetix.shue.kina;

import java.io.IOException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GenreParser extends FieldBase.GenreBase {
    GenreParser() {
      super(null);
    }

    @Override
    public final void readFields(PromoItem source, final Vector accumulator, ValueFactory valueFactory)
      throws IOException {
      // Id 17 with name "Rock" becomes "(17)Rock"; an id alone gives "(17)" and a name alone gives
      // "Rock". The source's genre is cleared either way, and nothing is added when both are
      // absent.
      String value = (null != source.getGenreName()) ? source.getGenreName() : "";
      value = (null != source.getGenreId()) ? "(" + source.getGenreId() + ")" + value : value;
      source.clearGenre();
      if (value.length() > 0) {
        accumulator.add(valueFactory.create(ValueType.GENRE, value));
      }
    }

    @Override
    public final void writeFields(ErrorSink sink, boolean strict, PromoItem destination, Vector fields)
      throws PromoError {
      final KeyValue keyValue = findField(sink, strict, fields, ValueType.GENRE);
      // A missing, null or blank GENRE entry leaves the destination untouched.
      if (null == keyValue) {
        return;
      } else if (null == keyValue.value ||
        keyValue.value.trim().length() < 1) {
        return;
      }

      final String value = keyValue.value.trim();
      String label = null;
      final String genreTag = "^\\((\\d+)\\)";
      Pattern pattern = Pattern.compile(genreTag);
      Matcher matcher;
      Integer genreNum = null;
      String rem = value;
      // Each pass strips one leading "(digits)" group and keeps only the first group's number, so
      // "(17)(20)Rock" yields 17 with "Rock" left as the label.
      while (true) {
        matcher = pattern.matcher(rem);
        if (matcher.find()) {
          if (null == genreNum) {
            try {
              genreNum = Integer.valueOf(matcher.group(1));
            } catch (NumberFormatException numberFormatException) {
              // Only digit runs too large for an int reach this path. Strict mode aborts;
              // otherwise the problem goes to the sink if one is given, and the group is still
              // stripped.
              if (strict) {
                throw new PromoError("Invalid genre value: " + rem);
              } else {
                if (null != sink) {
                  sink.report("Invalid genre value", rem);
                }
              }
            }
          }

          rem = rem.substring(matcher.group(0).length());
          continue;
        }

        // A remainder made only of digits is taken as the id and replaces any bracketed one:
        // "(17)42" ends with 42 and no label, and plain "42" gives id 42.
        pattern = Pattern.compile("^\\d+$");
        matcher = pattern.matcher(rem);
        if (matcher.find()) {
          try {
            genreNum = Integer.valueOf(matcher.group(0));
          } catch (NumberFormatException numberFormatException) {
            if (strict) {
              throw new PromoError("Invalid genre value: " + rem);
            } else if (null != sink) {
              sink.report("Invalid genre value", rem);
            }
          }

          rem = "";
        }

        label = (rem.length() > 0) ? rem : label;
        break;
      }

      // "(17)Rock" sets both fields, "Rock" sets only the name, and "(17)" sets only the id.
      if (null != label && genreNum != null) {
        destination.setGenre(label, genreNum);
      } else if (null != label) {
        destination.setGenreName(label);
      } else if (null != genreNum) {
        destination.setGenreId(genreNum);
      }
    }
  }
