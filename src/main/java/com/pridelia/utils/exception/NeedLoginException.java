/*
 * Checked exception that carries only a message string.
 */
package com.pridelia.utils.exception;

public class NeedLoginException extends Exception {
    public NeedLoginException(String message) {
        super(message);
    }
}
