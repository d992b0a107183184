/*
 * Converts GoogleSocialLoginData to and from a structure of seven optional, nullable elements:
 * five Strings and two Booleans. The descriptor fixes the index of each key. serialize writes them
 * in index order, deserialize maps each index back to its field, and childSerializers gives each
 * index its type, so all four must list the fields in the same order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GoogleSocialLoginDataSerializer : GeneratedSerializer<GoogleSocialLoginData> {
    /**
     * Seven is the element count and must equal the number of addElement calls. The indices run
     * from 0 for serverClientId to 6 for flowType, and each true marks the key as optional on
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.GoogleSocialLoginData", this, 7)
        .apply {
            addElement("serverClientId", true)
            addElement("clientId", true)
            addElement("logoutUrl", true)
            addElement("enableGoogleLogin", true)
            addElement("isLoginFlowEnabled", true)
            addElement("callbackFunctionName", true)
            addElement("flowType", true)
        }

    override fun serialize(encoder: Encoder, value: GoogleSocialLoginData) {
        encoder.beginStructure(descriptor).run {
            val serverClientId = value.serverClientId
            val clientId = value.clientId
            val logoutUrl = value.logoutUrl
            val enableGoogleLogin = value.enableGoogleLogin
            val isLoginFlowEnabled = value.isLoginFlowEnabled
            val callbackFunctionName = value.callbackFunctionName
            val flowType = value.flowType

            // Each element follows the same rule: it is written when its value is non-null or the
            // format encodes defaults. Example: only clientId="abc" set, with Json's default
            // encodeDefaults, produces {"clientId":"abc"}.
            if (shouldEncodeElementDefault(descriptor, 0) || serverClientId  != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), serverClientId)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || clientId  != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), clientId)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || logoutUrl  != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), logoutUrl)
            }

            if (shouldEncodeElementDefault(descriptor, 3) || enableGoogleLogin  != null) {
                // enableGoogleLogin and isLoginFlowEnabled at indices 3 and 4 are the only Boolean
                // elements. Pairing either of them with String.serializer() would break encoding.
                encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), enableGoogleLogin)
            }

            if (shouldEncodeElementDefault(descriptor, 4) || isLoginFlowEnabled  != null) {
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isLoginFlowEnabled)
            }

            if (shouldEncodeElementDefault(descriptor, 5) || callbackFunctionName  != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), callbackFunctionName)
            }

            if (shouldEncodeElementDefault(descriptor, 6) || flowType  != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), flowType)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): GoogleSocialLoginData = decoder.beginStructure(descriptor).run {
        var serverClientId: String? = null
        var clientId: String? = null
        var logoutUrl: String? = null
        var enableGoogleLogin: Boolean? = null
        var isLoginFlowEnabled: Boolean? = null
        var callbackFunctionName: String? = null
        var flowType: String? = null
        var reading = true

        // Keys can arrive in any order because the decoder reports each key by its index. The loop
        // ends only at DECODE_DONE.
        while (reading) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // Each branch assigns its own local, so {"flowType":"x"} decodes with flowType set
                // and the other six fields null.
                0     -> serverClientId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), serverClientId)
                1     -> clientId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), clientId)
                2     -> logoutUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), logoutUrl)
                3     -> enableGoogleLogin = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), enableGoogleLogin)
                4     -> isLoginFlowEnabled = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isLoginFlowEnabled)
                5     -> callbackFunctionName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), callbackFunctionName)
                6     -> flowType = decodeNullableSerializableElement(descriptor, 6, String.serializer(), flowType)
                else  -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)
        // Every field is passed by name. Fields that were absent from the input are null here, not
        // the constructor's defaults.
        GoogleSocialLoginData(
            serverClientId = serverClientId,
            clientId = clientId,
            logoutUrl = logoutUrl,
            enableGoogleLogin = enableGoogleLogin,
            isLoginFlowEnabled = isLoginFlowEnabled,
            callbackFunctionName = callbackFunctionName,
            flowType = flowType,
        )
    }

    /**
     * Entry i supplies the descriptor for element i. Positions 3 and 4 must stay Boolean and the
     * rest String to match the indices used above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
