package loader;

import java.io.File;
import java.util.ArrayList;

/** Makes a class loader's dex elements for a list of files, optimised into a directory. */
public interface DexElementsMaker {
    /**
     * Returns one array for all files; directory receives their optimised output.
     */
    Object[] makeDexElements(Object target, ArrayList<?> files, File directory, ArrayList<?> suppressed);
}
