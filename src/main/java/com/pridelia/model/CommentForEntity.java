/*
 * Carries the author and text of a referenced comment; both getters pass the stored strings
 * through StringUtils.getTextString, as CommentEntity does.
 */
package com.pridelia.model;

import com.pridelia.utils.StringUtils;

import java.io.Serializable;

public class CommentForEntity implements Serializable {
    private String user;
    private String content;

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return StringUtils.getTextString(user);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return StringUtils.getTextString(content);
    }
}
