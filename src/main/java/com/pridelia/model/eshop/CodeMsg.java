package com.pridelia.model.eshop;

/**
 * A code and message answered by the shop, e.g. by the order verify lookup before buying: code 0
 * the moment can be ordered, 1 it was already bought, 2 it changed since it was shown. msg is the
 * text to show the user. Callers read the public fields directly.
 */
public class CodeMsg {
    public int code;
    public String msg;

    public CodeMsg() {
    }
}
