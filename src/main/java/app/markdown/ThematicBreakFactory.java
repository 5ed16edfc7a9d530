/*
 * Supplies Markwon a span factory that returns a new EmphasisSpan on each call.
 */
package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ThematicBreakFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // Both arguments are ignored; the span depends on no theme or prop.
        return new io.noties.markwon.core.spans.EmphasisSpan();
    }
}
