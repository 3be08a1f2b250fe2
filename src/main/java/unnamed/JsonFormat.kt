/*
 * A Json instance in the argument order the container's Java code calls it with, and the
 * builder block (JsonConfig, kind 29) of the server store's Json: unknown keys are skipped.
 * JsonConfig is also JsonCodec's configuration (kotlinx's JsonConfiguration), which gives the real
 * Json of its settings.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

class JsonFormat(@JvmField val json: Json) {
    fun <T> decodeFromString(string: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, string)

    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
}

class JsonConfig(private val kind: Byte) : (JsonBuilder) -> Unit {
    @JvmField var ignoreUnknownKeys = false
    @JvmField var useAlternativeNames = false
    private var settings: JsonBuilder.() -> Unit = {}

    /** The configuration role, in JsonCodec's order: R8 dropped the settings left at their defaults; the last two values are not read. */
    @OptIn(ExperimentalSerializationApi::class)
    constructor(
        encodeDefaults: Boolean, ignoreUnknownKeys: Boolean, isLenient: Boolean, allowStructuredMapKeys: Boolean, explicitNulls: Boolean,
        prettyPrintIndent: String, coerceInputValues: Boolean, classDiscriminator: String, useAlternativeNames: Boolean,
        classDiscriminatorMode: ClassDiscriminatorMode, unusedFlag: Boolean, unusedMask: Int,
    ) : this(0) {
        this.ignoreUnknownKeys = ignoreUnknownKeys
        this.useAlternativeNames = useAlternativeNames
        settings = {
            this.encodeDefaults = encodeDefaults
            this.ignoreUnknownKeys = ignoreUnknownKeys
            this.isLenient = isLenient
            this.allowStructuredMapKeys = allowStructuredMapKeys
            this.explicitNulls = explicitNulls
            this.prettyPrintIndent = prettyPrintIndent
            this.coerceInputValues = coerceInputValues
            this.classDiscriminator = classDiscriminator
            this.useAlternativeNames = useAlternativeNames
            this.classDiscriminatorMode = classDiscriminatorMode
        }
    }

    /** The real Json of these settings over module. */
    fun json(module: SerializersModule): Json = Json { settings(); serializersModule = module }

    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
