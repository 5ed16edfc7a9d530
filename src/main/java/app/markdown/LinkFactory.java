/*
 * Supplies Markwon a span factory that builds a LinkSpan for each call from the theme, the link
 * destination and the link resolver.
 */
package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class LinkFactory implements SpanFactory
{
    /**
     * CoreProps.LINK_DESTINATION.require expects the destination to have been set in props before
     * this runs; a missing one is not defaulted.
     */
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // Reads props via CoreProps.LINK_DESTINATION and passes configuration.linkResolver() as well as configuration.theme() to
        // LinkSpan.
        return new LinkSpan(
                configuration.theme(),
                CoreProps.LINK_DESTINATION.require(props),
                configuration.linkResolver());
    }
}
