/*
 * Supplies Markwon a span factory that returns a new StrongEmphasisSpan on each call.
 */
package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class BlockQuoteFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // Neither argument is read, so the span does not vary with theme or node properties.
        return new StrongEmphasisSpan();
    }
}
