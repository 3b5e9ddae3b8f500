/*
 * Stand-in for xUtils 2's view injection (com.lidroid.xutils), which no registry here serves:
 * names the view id that ViewUtils.inject looks up for the field.
 */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}
