// Stand-in for LitePal's org.litepal.annotation.Encrypt (LitePal is not served here): marks a
// field whose value LitePal keeps encrypted with the named algorithm.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Encrypt {
    String algorithm();
}
