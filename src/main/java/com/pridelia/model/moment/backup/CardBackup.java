package com.pridelia.model.moment.backup;

/**
 * Copy of a training card bound to a course (MajorCourse and TrainingCourse bindCardBackup). No
 * properties are read by the code built so far.
 */
public class CardBackup {

    public CardBackup() {
    }
}
