/*
 * Callback reporting progress p out of max for one native ad view holder.
 */
package org.tornetix.shue.kina;

public interface ProgressListener {
    void onProgressChanged(NativeAdAdapter.AdViewHolder holder, int p, int max);
}
