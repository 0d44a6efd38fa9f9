/*
 * Checked exception that only carries a message; it adds no fields or behaviour.
 */
package com.pridelia.page.home.exception;

public class NoContentException extends Exception{
    public NoContentException(String message) {
        super(message);
    }
}
