/*
 * Supplies Markwon a span factory that returns a new ThematicBreakSpan tied to the configured
 * theme.
 */
package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.ThematicBreakSpan;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ImageFactory implements SpanFactory
{
    /**
     * A fresh span per call keeps instances from being shared across text ranges.
     */
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // props is ignored; only configuration.theme() is passed to the new instance.
        return new ThematicBreakSpan(configuration.theme());
    }
}
