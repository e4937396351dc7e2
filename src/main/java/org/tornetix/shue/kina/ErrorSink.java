/*
 * Receives an error as a title and a detail.
 */
package org.tornetix.shue.kina;

interface ErrorSink {
    void report(String title, String detail);
}
