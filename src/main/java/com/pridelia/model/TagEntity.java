package com.pridelia.model;

import com.pridelia.model.moment.backup.TagBackup;

/**
 * A tag of a detail, as a moment keeps its tags.
 */
public class TagEntity extends TagBackup {
}
