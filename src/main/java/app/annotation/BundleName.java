/*
 * Declares an annotation for parameters, local variables and fields that names a resource bundle
 * in its one required element.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 参数名字对应的资源文件
 * </p>
 */
@Target({
                ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD
        })
@Retention(RetentionPolicy.CLASS)
@Documented
//标记的注解由于文档生成工具生成javadoc文档
public @interface BundleName
{
    // Has no default, so each use must supply it.
    String resourceBundle();
}
