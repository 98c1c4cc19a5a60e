// Stand-in for the code-protection marker of the security SDK (com.bytedance.JProtect), which no registry serves:
// a plain annotation that marks a class for the SDK's own build tool, with no effect at run time.
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JProtect {
}
