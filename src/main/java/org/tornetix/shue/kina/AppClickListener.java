/*
 * Called with the promoted app the user clicked.
 */
package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

public interface AppClickListener {

    void onAppClick(App app);
}
