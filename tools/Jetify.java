/*
 * Rewrites one library from args[0] into args[1] using Jetifier's default config: it builds a
 * processor, then passes it a single input-to-output file mapping.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/** Runs Jetifier's processor over one library (args: input, output), mapping the support library to AndroidX. */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        // Both args[0] and args[1] must be given, or indexing throws here, after the processor is
        // built but before transform runs.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
