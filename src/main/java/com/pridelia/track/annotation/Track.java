package com.pridelia.track.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a page for tracking, e.g. @Track("发布视频") on an activity. Kept at run time so the
 * name can be read from the page's class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Track {
    String value();
}
