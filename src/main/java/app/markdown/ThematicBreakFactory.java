package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class ThematicBreakFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        // Needs neither configuration nor props; a fresh instance is created per call.
        return new io.noties.markwon.core.spans.f();
    }
}
