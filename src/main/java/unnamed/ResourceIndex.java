package unnamed;

import java.util.List;
import java.util.Set;

public interface ResourceIndex {
    Set getKeys();

    List getValues();

    List getNames();
}
