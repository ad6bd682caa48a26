// Stand-in for ARouter's @Route (com.alibaba:arouter-annotation). Kept at run time (the real one has CLASS
// retention and is read by arouter-compiler), so the stand-in router finds the routes itself.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    int extras() default Integer.MIN_VALUE;
}
