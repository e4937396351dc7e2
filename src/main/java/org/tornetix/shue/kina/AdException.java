/*
 * Abstract checked exception base that hands its message straight to Exception.
 */
package org.tornetix.shue.kina;

public abstract class AdException extends Exception {

    public AdException(String text) {
        super(text);
    }

}
