/*
 * Callback pair reporting, per App, whether loading succeeded or failed.
 */
package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

public interface AppListener {
  void onAppLoaded(App app);
  void onAppFailed(App app);
}
