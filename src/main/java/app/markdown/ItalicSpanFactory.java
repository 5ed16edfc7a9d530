package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class ItalicSpanFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        // Same shape as the bold factory: props unused, a new span per call from
        // configuration.h().
        return new io.noties.markwon.core.spans.d_2(configuration.h());
    }
}
