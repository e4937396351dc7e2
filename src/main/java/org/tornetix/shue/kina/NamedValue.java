/*
 * An immutable pair of a name string and a value string.
 */
package org.tornetix.shue.kina;

final class NamedValue {
    final String name;
    final String value;

    NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
