/*
 * Holds a name with the string values given for it.
 */
package org.tornetix.shue.kina;

final class NamedStrings {
    final String name;
    final String[] values;

    public NamedStrings(String name, String... values) {
        this.name = name;
        this.values = values;
    }
}
