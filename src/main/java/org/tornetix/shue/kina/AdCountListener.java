/*
 * Receives the new pending, shown and loaded counts, and an expired ad's position.
 */
package org.tornetix.shue.kina;

public interface AdCountListener {

    void onPendingCountChanged(int count);

    void onShownCountChanged(int count);

    void onLoadedCountChanged(int count);

    void onAdExpired(int position);
}
