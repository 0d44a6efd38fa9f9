package com.pridelia.model.moment.backup;

/**
 * Copy of a course bound to a training card (TrainingCard bindCourseBackup). No properties are read
 * by the code built so far.
 */
public class CourseBackup {

    public CourseBackup() {
    }
}
