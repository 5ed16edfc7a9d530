package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ItalicSpanFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // Same shape as the bold factory: props unused, a new span per call from
        // configuration.theme().
        return new io.noties.markwon.core.spans.CodeSpan(configuration.theme());
    }
}
