/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package com.pridelia.base;

public class TinkerApplication {
}
