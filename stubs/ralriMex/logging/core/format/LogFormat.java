// Stand-in for the renamed file-logging library's line formatter without a timestamp argument,
// under the name its setup code uses (output.format.TextFormatter elsewhere).
package ralriMex.logging.core.format;

import ralriMex.logging.output.format.TextFormatter;

public interface LogFormat extends TextFormatter {
}
