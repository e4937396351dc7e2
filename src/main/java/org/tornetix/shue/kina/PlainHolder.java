/*
 * A PromoListener implementation that declares no fields or methods of its own.
 */
package org.tornetix.shue.kina;

public class PlainHolder implements PromoListener {
}
