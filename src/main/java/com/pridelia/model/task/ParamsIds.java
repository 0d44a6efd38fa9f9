package com.pridelia.model.task;

/**
 * Parameters of a Task (Task.params). Task only stores and returns it.
 */
public class ParamsIds {

    public ParamsIds() {
    }
}
