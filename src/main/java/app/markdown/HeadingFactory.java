package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class HeadingFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        // Unlike the simpler factories, this also reads props through CoreProps.HEADING_LEVEL and passes the result
        // along.
        return new io.noties.markwon.core.spans.HeadingSpan(
                configuration.theme(),
                CoreProps.HEADING_LEVEL.require(props));
    }
}
