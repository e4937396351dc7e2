/*
 * Receives an activity event as a constant of any enum type.
 */
package org.tornetix.shue.kina;

public interface ActivityListener {

    void onActivityEvent(Enum event);
}
