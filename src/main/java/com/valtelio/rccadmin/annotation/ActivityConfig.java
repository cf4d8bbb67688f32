/*
 * Runtime annotation on a screen class holding two int resource ids; RUNTIME retention lets
 * reflection read it.
 */
package com.valtelio.rccadmin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 界面配置：布局与标题的资源id，由BaseActivity在运行时读取.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityConfig {
    int layoutId();

    int titleId();
}
