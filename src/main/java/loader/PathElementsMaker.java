package loader;

import java.util.ArrayList;

/** Makes a class loader's path elements for a list of files. */
public interface PathElementsMaker {
    /**
     * Like makeDexElements, but with no optimisation directory.
     */
    Object[] makePathElements(Object target, ArrayList<?> files, ArrayList<?> suppressed);
}
