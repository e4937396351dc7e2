/*
 * Callback that receives the loaded AdDisplay; implementations may throw any Exception.
 */
package org.tornetix.shue.kina;

public interface AdLoadCallback {

    void onLoaded(AdDisplay provider) throws Exception;

}
