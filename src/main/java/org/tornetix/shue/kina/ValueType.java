/*
 * The kinds of value field a codec can carry.
 */
package org.tornetix.shue.kina;

enum ValueType {
    GENRE, STRING, DEFAULT_TEXT, TEXT
}
