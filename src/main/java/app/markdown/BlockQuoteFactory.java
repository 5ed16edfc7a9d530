package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.k_2;
import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class BlockQuoteFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        // Takes nothing from configuration or props; every call returns a new instance.
        return new k_2();
    }
}
