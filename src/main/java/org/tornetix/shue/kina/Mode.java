/*
 * A single-constant enum; DEFAULT is the only mode defined.
 */
package org.tornetix.shue.kina;

enum Mode {
    DEFAULT
}
