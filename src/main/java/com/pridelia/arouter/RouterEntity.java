/*
 * Pairs a type string with its RouterData payload as public fields.
 */
package com.pridelia.arouter;

public class RouterEntity {

    public String type;

    public RouterData data;
}
