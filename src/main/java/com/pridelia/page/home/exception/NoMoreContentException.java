/*
 * Checked exception holding just a message, with no extra fields or logic.
 */
package com.pridelia.page.home.exception;

public class NoMoreContentException extends Exception{
    public NoMoreContentException(String message) {
        super(message);
    }
}
