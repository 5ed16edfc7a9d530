package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.b_2;
import io.noties.markwon.core.spans.j_2;
import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class ListItemFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        final Object span;
        // 无序列表按层级生成，有序列表以“序号.”加不换行空格作为标记
        if (b_2.a_2.BULLET == b_2.a.g(props)) {
            span = new io.noties.markwon.core.spans.b_2(
                    configuration.h(),
                    b_2.b.g(props));
        } else {
            // Example: a value of 3 from b_2.c gives "3." plus a no-break space, which keeps the
            // marker from being split from the item text at a line wrap.
            final String marker = String.valueOf(b_2.c.g(props)) + '.' + '\u00A0';
            span = new j_2(configuration.h(), marker);
        }
        return span;
    }
}
