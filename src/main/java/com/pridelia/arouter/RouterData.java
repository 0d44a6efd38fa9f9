/*
 * Plain holder for a route target's id, page and title.
 */
package com.pridelia.arouter;

public class RouterData {
    public String id;
    public String page;
    public String title;
}
