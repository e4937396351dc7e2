/*
 * Callback receiving a selected sound's index, item and lock state.
 */
package org.tornetix.shue.kina;

public interface SoundItemListener {

    void onItemSelected(int selectIndex, SoundItem item, boolean isLocked);
}
