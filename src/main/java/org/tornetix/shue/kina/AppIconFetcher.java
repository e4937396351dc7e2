/*
 * Fetches an app's icon from a parsed page. It selects the first element that matches a CSS
 * selector, reads a URL attribute from it and may rewrite part of that URL so the app's icon
 * suffix follows a fixed string. It then downloads the bitmap with BitmapFetcher and stores it on
 * the App only if it is square. Every selector, attribute name, pattern and replacement is built
 * at runtime by decodeString from encodedBytes and seed.
 */
package org.tornetix.shue.kina;

import android.graphics.Bitmap;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * An {@link AdHook} that downloads the app's icon and stores it on the {@link App}.
 */
public class AppIconFetcher implements AdHook {

  @Override
  public void loadIcon(Document doc, App app) throws Exception {
    // get(0) throws IndexOutOfBoundsException when no element matches the selector.
    Element iconSrcElement = doc.select(
            decodeString((byte)(seed&5),(byte) (encodedBytes[12]-1),(byte)(encodedBytes[12]-1))).
            get(0);
    String iconUrl = normalizeUrl(iconSrcElement.
            attr(decodeString((byte) (seed & 5), (byte) ((seed & 5) | 0x14), (byte) 0)));
    // Only the first branch whose string is found applies; if neither string is present, the URL
    // stays unchanged. replaceAll treats its first argument as a regular expression.
    if (iconUrl.contains(decodeString((short) 0, 8, (byte) 54))) {
      iconUrl = iconUrl.replaceAll(decodeString((byte) (seed >>> 2), (byte) encodedBytes[7], (byte) 75),
                                   decodeString((short) 0, 8, (byte) 54) + app.getIconSuffix());
    } else if (iconUrl.contains(decodeString((short) 0, (byte) encodedBytes[26], (byte) 54))) {
      iconUrl = iconUrl.replaceAll(decodeString((byte) (seed >>> 2), -1, (byte) 75),
              decodeString((short) 0, (byte) encodedBytes[26], (byte) 54) + app.getIconSuffix());
    }
    Bitmap bitmap = new BitmapFetcher().fetch(iconUrl);

    // A non-square bitmap raises a plain Exception, so the App keeps no icon and the caller sees a
    // failure.
    if (bitmap.getHeight() != bitmap.getWidth()) {
      throw new Exception();//This icon is not square
    } else {
      app.setIcon(bitmap);
    }
  }

  /**
   * Returns its input unchanged.
   */
  private String normalizeUrl(String url) {
    return url;
  }

  private static final byte[] encodedBytes = {40, 35, -83, 116, 31, 68, -68, 12, 7, 62, 37, -68, 11, 64, 68, 14,
                                              4, 31, 64, -64, 12, 7, 62, 37, -68, 11, 9, -5};
  private static int seed = 35;

  // Builds a string of (length + 2) chars, each derived from the previous one and the encoded table
  private static String decodeString(short length, int index, byte base) {
    int count = 0;
    int value = 115 - base;
    byte[] table = encodedBytes;
    // tableIndex is incremented before each lookup, so the first table entry read is
    // encodedBytes[index + 5].
    int tableIndex = index + 4;
    int size = length + 2;
    byte[] b = new byte[size];
    if (table == null) {
      value = tableIndex + value - 10;
    }
    while (true) {
      int current = count;
      count++;
      b[current] = (byte) value;
      tableIndex++;
      if (count == size) {
        // The new String(byte[], int) constructor with a high byte of 0 maps each byte b to the
        // char (b & 0xff), so negative bytes become chars 128 to 255. intern returns the pooled
        // instance.
        return new String(b, 0).intern();
      }
      // Each char depends on the running total of all earlier table entries. The byte cast keeps
      // only the low 8 bits of that total.
      value = value + table[tableIndex] - 10;
    }
  }
}
