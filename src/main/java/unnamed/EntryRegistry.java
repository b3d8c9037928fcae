/*
 * Holds one shared, insertion-ordered set created at class load and handed out directly by
 * getEntries.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EntryRegistry
{

    public static final Set entries;


    public static Set getEntries()
    {
        return entries;
    }


    static
    {
        entries = new LinkedHashSet();
    }
}
