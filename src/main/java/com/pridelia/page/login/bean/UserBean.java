/*
 * Declares an empty class that has no fields or methods.
 */
package com.pridelia.page.login.bean;

public class UserBean {
}
