package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 标记的参数、字段或返回值不能为 null
 * </p>
 */
@Target({
                ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE
        })
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface NonNull2 {
}
