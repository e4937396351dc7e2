/*
 * The three kinds of entry that the codecs read and write.
 */
package org.tornetix.shue.kina;

enum EntryType {
    DURATION, ENGINEER_LIST, STRING_LIST
}
