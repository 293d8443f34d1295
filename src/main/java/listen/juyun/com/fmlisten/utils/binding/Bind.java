/*
 * Marks fields with a required int value, kept at runtime so reflection can read it from the
 * field.
 */
package listen.juyun.com.fmlisten.utils.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description:  注释类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {

    int value();
}
