package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class StrongEmphasisFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props)
    {
        // Ignores props; a new instance built from configuration.theme() is returned on each call.
        return new io.noties.markwon.core.spans.BlockQuoteSpan(configuration.theme());
    }
}
