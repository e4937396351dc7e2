/*
 * Subtype of AdDisplay that declares no methods of its own.
 */
package org.tornetix.shue.kina;

public interface ExtendedAdDisplay extends AdDisplay{}
