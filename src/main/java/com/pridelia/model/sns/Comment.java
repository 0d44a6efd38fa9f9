package com.pridelia.model.sns;

/**
 * A comment on a moment, sent as the body of addComment. No properties are read by the code built
 * so far.
 */
public class Comment {

    public Comment() {
    }
}
