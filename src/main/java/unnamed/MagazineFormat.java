/*
 * Two formats, each tied to a file name that toString returns, so string concatenation yields the
 * file name, not the constant's name.
 */
package unnamed;

public enum MagazineFormat {

   MAGAZINES("magazine.pdf"), MAGAZINES_EPUB("magazine.epub");

    public final String fileName;

    MagazineFormat(String fileName) {
        this.fileName = fileName;
    }

   @Override
    public String toString() {
        return fileName;
    }

}
