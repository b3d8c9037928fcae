package unnamed;

public abstract class ConfigPrefix
{
    /**
     * Public and not final, so any code can replace this value at runtime.
     */
    public static String NAME = "unnamed.SimpleViewModel";
}
