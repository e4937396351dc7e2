/*
 * Called with no arguments when some work completes.
 */
package org.tornetix.shue.kina;

public interface CompletionListener {

    void onComplete();
}
