/*
 * Declares an empty class with no fields or methods.
 */
package com.pridelia.page.my.wallet;

public class LayoutPwdView {

}
