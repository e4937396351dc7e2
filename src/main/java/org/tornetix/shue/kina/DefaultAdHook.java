/*
 * Implements AdHook without declaring any members of its own.
 */
package org.tornetix.shue.kina;

public class DefaultAdHook implements AdHook {

}
