/*
 * Hook consulted by NativeAdAdapter.onAdsLoaded; returning true keeps that batch out of its
 * pending queue.
 */
package org.tornetix.shue.kina;

import java.util.List;

public interface AdsLoadedFilter {

    boolean filterLoaded(NativeAdAdapter adapter, List typedList);
}
