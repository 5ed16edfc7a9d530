// Stand-in for ButterKnife 7's @Bind (com.jakewharton:butterknife 7.x; the served 10.2.3 has no @Bind): marks a field bound to the view with this id.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
