/*
 * Stand-in for xUtils 2's view injection (com.lidroid.xutils), which no registry here serves:
 * names the view ids whose clicks ViewUtils.inject hands to the method (which takes the View).
 */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}
