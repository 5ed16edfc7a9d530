package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class BoldSpanFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        // props is unused; each call returns a new instance built from configuration.h().
        return new io.noties.markwon.core.spans.c_2(configuration.h());
    }
}
