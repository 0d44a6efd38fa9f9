package com.pridelia.model;

import java.util.ArrayList;

/**
 * The comments of a comment list answer, in the order given.
 */
public class CommentEntityList extends ArrayList<CommentEntity> {
}
