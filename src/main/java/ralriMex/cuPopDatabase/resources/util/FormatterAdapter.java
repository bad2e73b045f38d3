package ralriMex.cuPopDatabase.resources.util;

import ralriMex.logging.output.format.EntryFormatter;
import ralriMex.logging.output.format.TextFormatter;

class FormatterAdapter implements EntryFormatter
{

    final TextFormatter formatter;

    final ClientBuilder outer;

    FormatterAdapter(final ClientBuilder builder, final TextFormatter formatter)
    {
        this.outer = builder;
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(final long timestamp, final int level, final String tag, final String msg)
    {
        return (formatter.format(level, tag, msg));
    }
}
