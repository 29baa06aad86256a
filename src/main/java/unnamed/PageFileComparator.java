/*
 * Orders files by the number left after ".png" is removed from the name, so "3.png" sorts before
 * "10.png" (3 - 10 = -7); a null first file or an unparsable name compares equal.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class PageFileComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        if(o1 != null){
            try {
                int pageNumber1 = Integer.parseInt(o1.getName().replace(".png",""));
                int pageNumber2 = Integer.parseInt(o2.getName().replace(".png",""));
                return pageNumber1 - pageNumber2;
            } catch (Exception e) {
               return 0;
            }
        }
        return 0;
    }
}
