package unnamed

/** The edit screens' and splash's config source; the graph binds it to ConfigRepositoryImpl. */
interface ConfigRepository

class ConfigRepositoryImpl : ConfigRepository
