/*
 * Scans every file under src/main/java for ViewIds.<name> references and checks by reflection that
 * each constant equals the R.id field of the same name. The path is relative, so the test must run
 * with the module folder as its working directory. A name missing from either class fails with
 * NoSuchFieldException, and a mismatch reports the name as its message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;

/** javac inlines the ViewIds numbers, so each view that code finds through them needs that number from aapt. */
public class ViewIdsTest {

    @Test
    public void everyIdCodeReadsThroughViewIdsHasThatNumberInR() throws Exception {
        Set<String> names = new TreeSet<>();
        Pattern read = Pattern.compile("\\bViewIds\\.(\\w+)");
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Matcher m = read.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find()) names.add(m.group(1));
            }
        }
        for (String name : names) {
            assertEquals(name, ViewIds.class.getField(name).getInt(null), R.id.class.getField(name).getInt(null));
        }
    }
}
