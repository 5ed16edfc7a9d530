package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.b_2;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.g_2;
import io.noties.markwon.w_2;
import io.noties.markwon.z_2;

public class LinkFactory implements z_2
{
    @Override
    @Nullable
    public Object a(@NonNull g_2 configuration,
            @NonNull w_2 props)
    {
        // Reads props via b_2.e and passes configuration.e() as well as configuration.h() to
        // LinkSpan.
        return new LinkSpan(
                configuration.h(),
                b_2.e.g(props),
                configuration.e());
    }
}
