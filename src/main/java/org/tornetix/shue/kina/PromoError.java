/*
 * An AdException that carries only a message text.
 */
package org.tornetix.shue.kina;

final class PromoError extends AdException {

    PromoError(String text) {
        super(text);
    }
}
