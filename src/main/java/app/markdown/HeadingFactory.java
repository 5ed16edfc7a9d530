package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.b_2;
import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class HeadingFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        // Unlike the simpler factories, this also reads props through b_2.d and passes the result
        // along.
        return new io.noties.markwon.core.spans.g_2(
                configuration.h(),
                b_2.d.g(props));
    }
}
