package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class BoldSpanFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // props is unused; each call returns a new instance built from configuration.theme().
        return new io.noties.markwon.core.spans.CodeBlockSpan(configuration.theme());
    }
}
