/*
 * Empty abstract base class with no members of its own.
 */
package org.tornetix.shue.kina;

public abstract class PermissionBase {}
