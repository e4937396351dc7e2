/*
 * Callback for a clicked list item, with its position and lock state.
 */
package org.tornetix.shue.kina;

public interface ItemClickListener<T> {

    void onItemClick(int position, T item, boolean isLocked);
}
