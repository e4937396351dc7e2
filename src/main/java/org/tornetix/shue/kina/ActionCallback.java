/*
 * Single-method callback handed an AdDisplay; its implementation may throw any Exception.
 */
package org.tornetix.shue.kina;

public interface ActionCallback {
    void onAction(AdDisplay display) throws Exception;
}
