/*
 * A type extension holding a flag and a list, compared and hashed by value over both, whose
 * getType returns one descriptor shared by all instances.
 */
package unnamed

class MetadataTypeExtension : TypeExtension {

    var flag: kotlin.Boolean = false
    val items: kotlin.collections.MutableList<kotlin.Any?> =
        kotlin.collections.ArrayList()

    override fun getType(): ExtensionType {
        return typeInfo
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never equal this; a null other yields null here and
        // returns false.
        if (this::class.java != other?.let {
                it::class.java
            }) return false
        other as MetadataTypeExtension
        if (this.flag != other.flag) return false
        if (this.items != other.items) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        return this.flag.hashCode() * 31 + this.items.hashCode()
    }

    companion object {
        val typeInfo: ExtensionType =
            ExtensionType(MetadataTypeExtension::class)
    }
}
