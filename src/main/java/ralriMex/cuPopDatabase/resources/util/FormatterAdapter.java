/*
 * Adapts a Flattener to the xLog Flattener2 interface: flatten drops the timestamp and passes
 * level, tag and message to the wrapped formatter.
 */
package ralriMex.cuPopDatabase.resources.util;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.flattener.Flattener;

class FormatterAdapter implements Flattener2
{

    final Flattener formatter;

    final LogWriterBuilder outer;

    FormatterAdapter(final LogWriterBuilder builder, final Flattener formatter)
    {
        this.outer = builder;
        this.formatter = formatter;
    }

    @Override
    public CharSequence flatten(final long timestamp, final int level, final String tag, final String msg)
    {
        return (formatter.flatten(level, tag, msg));
    }
}
