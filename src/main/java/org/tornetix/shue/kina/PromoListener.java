/*
 * An empty interface for promotion listeners; it declares no methods.
 */
package org.tornetix.shue.kina;

public interface PromoListener {
}
