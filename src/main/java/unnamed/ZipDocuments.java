/*
 * Turns zip entries into DOM documents: openEntry wraps the stream and entry name in a cp0, and
 * parse hands that cp0 to parseWithBuilder with the builder from mp0.a(). A null entry, or a null
 * reader from it, gives a null Document rather than an exception.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ZipDocuments {
    public static cp0 openEntry(ZipEntry entry, ZipInputStream inputStream) throws IOException {
        return new cp0(inputStream, entry.getName());
    }

    public static Document parse(cp0 entry) throws UnsupportedEncodingException, SAXException, IOException, ParserConfigurationException {
        return parseWithBuilder(entry, mp0.a());
    }

    public static Document parseWithBuilder(cp0 entry, DocumentBuilder builder) throws UnsupportedEncodingException, SAXException, IOException, ParserConfigurationException {
        InputSource src = toInputSource(entry);
        if (src == null) { return null; }
        // Parsing reads through the Reader from f(), so character decoding is whatever that Reader
        // applies.
        return builder.parse(src);
    }

    public static InputSource toInputSource(cp0 entry) throws IOException {
        if (entry == null) { return null; }

        Reader reader = entry.f();
        if (reader == null) { return null; }

        InputSource src = new InputSource(reader);
        return src;
    }
}
