/*
 * A value type with no fields whose equality, hash and text come only from fixed constants, so
 * every instance equals every other and shares one hash code and one string.
 */
package app.network;

import kotlin.collections.EmptyList;

public final class BiometricAuthConfig
{
    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof BiometricAuthConfig))
                return false;
            if (!EmptyList.INSTANCE.equals(EmptyList.INSTANCE))
                return false;
            if (!Boolean.FALSE.equals(Boolean.FALSE))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The multiply-by-31 fold runs over four constant components, so the result is the same
        // for every instance.
        return Boolean.FALSE.hashCode() + ((Boolean.hashCode(false) + Boolean.hashCode(false) * 31) * 31 + 1) * 31;
    }

    @Override
    public final String toString()
    {
        return "BiometricAuthConfig(enableBiometricAuth=false, showPromptOnStart=false, whiteListDomains=" + EmptyList.INSTANCE + ", allowOtherMethod=" + Boolean.FALSE + ")";
    }
}
