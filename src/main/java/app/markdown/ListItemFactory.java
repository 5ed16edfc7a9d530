package app.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public class ListItemFactory implements SpanFactory
{
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
            @NonNull RenderProps props)
    {
        final Object span;
        // 无序列表按层级生成，有序列表以“序号.”加不换行空格作为标记
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(props)) {
            span = new io.noties.markwon.core.spans.BulletListItemSpan(
                    configuration.theme(),
                    CoreProps.BULLET_LIST_ITEM_LEVEL.require(props));
        } else {
            // Example: a value of 3 from CoreProps.ORDERED_LIST_ITEM_NUMBER gives "3." plus a no-break space, which keeps the
            // marker from being split from the item text at a line wrap.
            final String marker = String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)) + '.' + '\u00A0';
            span = new OrderedListItemSpan(configuration.theme(), marker);
        }
        return span;
    }
}
